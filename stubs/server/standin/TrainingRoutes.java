// Stand-in for the app's backend, used by tests and the start example.
// TrainingApi endpoints: studyMaterials/queryList, studyMaterials/findDetail, companyExam/findCompanyQuestionAll,
// companyExam/examAnswer (job training = type 0, company rules = type 1).
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Employee;
import standin.StandInState.ExamAnswer;
import standin.StandInState.ExamQuestion;
import standin.StandInState.MaterialAnswer;
import standin.StandInState.StudyMaterial;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class TrainingRoutes {
    /** An exam is passed with at least this share of its questions answered right. */
    static final double PASS_RATIO = 0.6;

    private TrainingRoutes() {
    }

    static void register(StandInServer server) {
        server.get("studyMaterials/queryList", TrainingRoutes::queryList);
        server.get("studyMaterials/findDetail", TrainingRoutes::findDetail);
        server.get("companyExam/findCompanyQuestionAll", TrainingRoutes::findCompanyQuestionAll);
        server.post("companyExam/examAnswer", TrainingRoutes::examAnswer);
    }

    /** companyId, positionCode, state, type, pageNum, pageSize → BaseListResp of TrainingRecord. */
    static Object queryList(Call c) {
        long companyId = c.longParam("companyId", c.employee.companyId);
        Integer positionCode = c.intParam("positionCode");
        Integer state = c.intParam("state");
        int type = Integer.parseInt(c.required("type"));
        List<JsonObject> rows = c.state.studyMaterials.stream()
                .filter(m -> m.companyId == companyId && m.type == type && (state == null || m.state == state)
                        && (m.positionCode == null || m.positionCode.equals(positionCode)))
                .sorted(Comparator.comparingInt((StudyMaterial m) -> m.sort).thenComparingLong(m -> m.id))
                .map(m -> material(c, m))
                .collect(Collectors.toList());
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** A material as the app reads it: the video is a file under the base URL. */
    static JsonObject material(Call c, StudyMaterial m) {
        JsonObject v = StandInServer.GSON.toJsonTree(m).getAsJsonObject();
        v.addProperty("videoUrl", m.videoUrl == null ? null : c.url(m.videoUrl));
        return v;
    }

    /**
     * id, type → TrainingResp: the material, its options, and the previous and next material of the same type that
     * the employee's list shows (null at either end).
     */
    static Object findDetail(Call c) {
        long id = c.longParam("id", 0);
        StudyMaterial m = c.state.studyMaterials.stream()
                .filter(x -> x.id == id && x.companyId == c.employee.companyId).findFirst()
                .orElseThrow(() -> new Fail("资料不存在"));
        List<StudyMaterial> list = c.state.studyMaterials.stream()
                .filter(x -> x.companyId == m.companyId && x.type == m.type && x.state == 1
                        && (x.positionCode == null || x.positionCode.equals(c.employee.positionCode)))
                .sorted(Comparator.comparingInt((StudyMaterial x) -> x.sort).thenComparingLong(x -> x.id))
                .collect(Collectors.toList());
        int at = list.indexOf(m);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("previousId", at > 0 ? list.get(at - 1).id : null);
        out.put("nextId", at >= 0 && at < list.size() - 1 ? list.get(at + 1).id : null);
        out.put("studyMaterials", material(c, m));
        out.put("studyMaterialsAnswerList", c.state.materialAnswers.stream()
                .filter(a -> a.studyMaterialsId == m.id)
                .sorted(Comparator.comparingInt(a -> a.sort))
                .collect(Collectors.toList()));
        return out;
    }

    /** companyId, type → the company's exam questions of that type, in order. */
    static Object findCompanyQuestionAll(Call c) {
        return questions(c.state, c.longParam("companyId", c.employee.companyId), Integer.parseInt(c.required("type")));
    }

    static List<ExamQuestion> questions(StandInState s, long companyId, int type) {
        List<ExamQuestion> out = new ArrayList<>();
        for (ExamQuestion q : s.examQuestions) {
            if (q.companyId == companyId && q.type == type) {
                out.add(q);
            }
        }
        out.sort(Comparator.comparingInt(q -> q.sort));
        return out;
    }

    /**
     * AnswerReq → OverResp{hasPass}. The sheet and the signature are kept; passed when score reaches PASS_RATIO of
     * the company's questions of that type, which moves the employee on: type 0 to examState 1 (study), type 1 to
     * examState 2 (done).
     */
    static Object examAnswer(Call c) {
        JsonObject body = c.json();
        if (!body.has("type") || body.get("type").isJsonNull()) {
            throw new Fail("缺少参数: type");
        }
        int type = body.get("type").getAsInt();
        if (type != 0 && type != 1) {
            throw new Fail("考试类型错误");
        }
        String signImg = string(body, "signImg");
        if (signImg == null || signImg.isEmpty()) {
            throw new Fail("请签名");
        }
        Employee e = c.employee;
        ExamAnswer a = new ExamAnswer();
        a.id = c.state.examAnswers.size() + 1;
        a.employeeId = e.id;
        a.companyId = e.companyId;
        a.storeId = e.storeId;
        a.type = type;
        a.score = body.has("score") && !body.get("score").isJsonNull() ? body.get("score").getAsInt() : 0;
        a.questionCount = questions(c.state, e.companyId, type).size();
        a.pass = a.score >= a.questionCount * PASS_RATIO;
        a.signImg = signImg;
        JsonElement items = body.get("examAnswerItemDtoList");
        a.items = items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray();
        a.createTime = StandInServer.now();
        c.state.examAnswers.add(a);
        if (a.pass) {
            e.examState = Math.max(e.examState, type + 1);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("hasPass", a.pass);
        return out;
    }

    private static String string(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
