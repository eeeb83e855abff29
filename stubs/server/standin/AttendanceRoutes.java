// Stand-in for the app's backend, used by tests and the start example.
// LeaveAttendanceApi attendance endpoints: attendanceRecord/addChecking, updateCheck, findDayRecords, findMonthCount,
// repairChecking; leaveRecord/getBurningTime, addLeave, queryList.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.LeaveRecord;
import standin.StandInState.Punch;
import standin.StandInState.PunchPatch;
import standin.StandInState.Store;
import standin.StandInState.StoredFile;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AttendanceRoutes {
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    /** R.array.leave_type, the names of Leave.leaveType. */
    static final String[] LEAVE_TYPES = {"事假", "病假", "年假", "婚假", "产假", "丧假"};

    private AttendanceRoutes() {
    }

    static void register(StandInServer server) {
        server.post("attendanceRecord/addChecking", AttendanceRoutes::addChecking);
        server.post("attendanceRecord/updateCheck", AttendanceRoutes::updateCheck);
        server.get("attendanceRecord/findDayRecords", AttendanceRoutes::findDayRecords);
        server.get("attendanceRecord/findMonthCount", AttendanceRoutes::findMonthCount);
        server.post("attendanceRecord/repairChecking", AttendanceRoutes::repairChecking);
        server.get("leaveRecord/getBurningTime", AttendanceRoutes::getBurningTime);
        server.post("leaveRecord/addLeave", AttendanceRoutes::addLeave);
        server.get("leaveRecord/queryList", AttendanceRoutes::queryList);
    }

    /** PunchReq {type 0/1, month, day, checkingTime, picture (Base64 JPEG)} → the day's punch of that type. */
    static Object addChecking(Call c) {
        JsonObject req = c.json();
        int type = punchType(req);
        String month = str(req, "month");
        int day = num(req, "day");
        if (month == null || day == 0 || str(req, "checkingTime") == null) {
            throw new Fail("打卡时间不能为空");
        }
        if (find(c, c.employee.id, month, day, type) != null) {
            throw new Fail(type == 0 ? "今日已打过上班卡" : "今日已打过下班卡");
        }
        if (type == 1 && find(c, c.employee.id, month, day, 0) == null) {
            throw new Fail("请先打上班卡");
        }
        Punch p = new Punch();
        p.id = c.state.punches.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        p.companyId = c.employee.companyId;
        p.storeId = c.employee.storeId;
        p.employeeId = c.employee.id;
        p.month = month;
        p.day = day;
        p.type = type;
        fill(c, p, req);
        c.state.punches.add(p);
        return null;
    }

    /** PunchPatchReq {id of the evening punch, checkingTime, picture}: punches again over it. */
    static Object updateCheck(Call c) {
        JsonObject req = c.json();
        int id = num(req, "id");
        for (Punch p : c.state.punches) {
            if (p.id == id && p.employeeId == c.employee.id) {
                if (p.type != 1) {
                    throw new Fail("只能更新下班打卡");
                }
                if (str(req, "checkingTime") == null) {
                    throw new Fail("打卡时间不能为空");
                }
                fill(c, p, req);
                return null;
            }
        }
        throw new Fail("打卡记录不存在");
    }

    /** Time, state by the store's shift and the photo (kept as a file, served by URL). */
    private static void fill(Call c, Punch p, JsonObject req) {
        p.checkingTime = str(req, "checkingTime");
        LocalTime time = LocalTime.parse(p.checkingTime);
        Store store = c.state.stores.get(p.storeId);
        if (p.type == 0) {
            p.state = time.isAfter(LocalTime.parse(store.workStart)) ? 1 : 0;
        } else {
            p.state = time.isBefore(LocalTime.parse(store.workEnd)) ? 5 : 0;
        }
        String picture = str(req, "picture");
        if (picture == null) {
            throw new Fail("请拍照打卡");
        }
        StoredFile file = new StoredFile();
        file.bytes = Base64.getMimeDecoder().decode(picture);
        file.fileName = "punch.jpg";
        file.fileType = "image/jpeg";
        file.type = "punch";
        file.employeeId = p.employeeId;
        file.name = (c.state.files.size() + 1) + ".jpg";
        c.state.files.put(file.name, file);
        p.picture = c.url(UploadRoutes.FILES + file.name);
        p.createTime = StandInServer.now();
    }

    /** employeeId, month yyyyMM, day → always two rows, morning then evening; state -1 = not punched. */
    static Object findDayRecords(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        String month = c.required("month");
        int day = c.intParam("day", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int type = 0; type <= 1; type++) {
            Punch p = find(c, employeeId, month, day, type);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", p == null ? null : p.id);
            row.put("employeeId", employeeId);
            row.put("month", month);
            row.put("day", day);
            row.put("type", type);
            row.put("state", p == null ? -1 : p.state);
            row.put("checkingTime", p == null ? null : p.checkingTime);
            row.put("picture", p == null ? null : p.picture);
            row.put("createTime", p == null ? null : p.createTime);
            rows.add(row);
        }
        return rows;
    }

    /**
     * employeeId, month yyyyMM → AnalysisResp, counted from the punches and leaves of the month: days with a punch,
     * late and early punches, overtime after the shift, leave days by type, and absent days (past days with neither a
     * punch nor a leave).
     */
    static Object findMonthCount(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        YearMonth month;
        try {
            month = YearMonth.parse(c.required("month"), MONTH);
        } catch (DateTimeParseException e) {
            throw new Fail("月份格式错误");
        }
        String key = month.format(MONTH);
        Store store = c.state.stores.get(c.employee.storeId);
        java.util.Set<Integer> punchedDays = new java.util.TreeSet<>();
        int late = 0;
        int early = 0;
        long overMinutes = 0;
        for (Punch p : c.state.punches) {
            if (p.employeeId != employeeId || !p.month.equals(key)) {
                continue;
            }
            punchedDays.add(p.day);
            if (p.state == 1) {
                late++;
            } else if (p.state == 5) {
                early++;
            }
            if (p.type == 1 && p.state == 0) {
                overMinutes += Math.max(0, ChronoUnit.MINUTES.between(LocalTime.parse(store.workEnd),
                        LocalTime.parse(p.checkingTime)));
            }
        }
        float[] leaveDays = new float[LEAVE_TYPES.length];
        java.util.Set<Integer> leaveDates = new java.util.TreeSet<>();
        for (LeaveRecord l : c.state.leaves) {
            if (l.employeeId != employeeId || l.auditState == 2) {
                continue;
            }
            LocalDate start = date(l.startTime);
            LocalDate end = date(l.endTime);
            for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                if (YearMonth.from(d).equals(month)) {
                    leaveDates.add(d.getDayOfMonth());
                }
            }
            if (YearMonth.from(start).equals(month) && l.leaveType != null && l.leaveType < LEAVE_TYPES.length) {
                leaveDays[l.leaveType] += l.burningTime;
            }
        }
        LocalDate today = LocalDate.now();
        int lastPast = month.isBefore(YearMonth.from(today)) ? month.lengthOfMonth()
                : month.equals(YearMonth.from(today)) ? today.getDayOfMonth() - 1 : 0;
        int absent = 0;
        for (int d = 1; d <= lastPast; d++) {
            if (!punchedDays.contains(d) && !leaveDates.contains(d)) {
                absent++;
            }
        }
        float vacation = 0;
        for (float v : leaveDays) {
            vacation += v;
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(item("checkingDay", "考勤天数", String.valueOf(punchedDays.size()), "天"));
        rows.add(item("lateTimes", "迟到", String.valueOf(late), "次"));
        rows.add(item("leaveEarly", "早退", String.valueOf(early), "次"));
        rows.add(item("absentDays", "缺勤", String.valueOf(absent), "天"));
        rows.add(item("personalLeave", "事假", String.valueOf(leaveDays[0]), "天"));
        rows.add(item("sickLeave", "病假", String.valueOf(leaveDays[1]), "天"));
        rows.add(item("vacationDay", "请假合计", String.valueOf(vacation), "天"));
        rows.add(item("overTime", "加班", String.valueOf(overMinutes / 60), "小时"));
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("checkingDay", punchedDays.size());
        resp.put("lateTimes", late);
        resp.put("leaveEarly", early);
        resp.put("absentTimes", absent);
        resp.put("absentDays", String.valueOf(absent));
        resp.put("personalLeave", String.valueOf(leaveDays[0]));
        resp.put("sickLeave", String.valueOf(leaveDays[1]));
        resp.put("vacationDay", String.valueOf(vacation));
        resp.put("overTime", overMinutes / 60);
        resp.put("dataList", rows);
        return resp;
    }

    /** PunchReq {type 0/1, month, day, remark} → a pending patch request for that punch. */
    static Object repairChecking(Call c) {
        JsonObject req = c.json();
        int type = punchType(req);
        String month = str(req, "month");
        int day = num(req, "day");
        if (month == null || day == 0) {
            throw new Fail("请选择补卡日期");
        }
        PunchPatch patch = new PunchPatch();
        patch.id = c.state.punchPatches.size() + 1;
        patch.companyId = c.employee.companyId;
        patch.storeId = c.employee.storeId;
        patch.employeeId = c.employee.id;
        patch.month = month;
        patch.day = day;
        patch.type = type;
        patch.remark = str(req, "remark");
        patch.createTime = StandInServer.now();
        c.state.punchPatches.add(patch);
        Store store = c.state.stores.get(patch.storeId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("auditName", "补卡申请");
        info.put("checkingTime", type == 0 ? store.workStart : store.workEnd);
        info.put("checkingType", type == 0 ? "上班" : "下班");
        info.put("name", c.employee.name);
        AuditRoutes.submit(c.state, c.employee, 2, "补卡申请", (long) patch.id, info, patch.remark);
        return null;
    }

    /** employeeId, startType, endType (half days), startTime, endTime (dates, time part ignored) → days, e.g. "1.5". */
    static Object getBurningTime(Call c) {
        return String.valueOf(days(c.required("startTime"), c.intParam("startType", 0), c.required("endTime"),
                c.intParam("endType", 1)));
    }

    /** Leave → stored with its duration, pending audit. */
    static Object addLeave(Call c) {
        JsonObject req = c.json();
        if (str(req, "startTime") == null || str(req, "endTime") == null) {
            throw new Fail("请选择请假时间");
        }
        Integer leaveType = req.has("leaveType") && !req.get("leaveType").isJsonNull() ? req.get("leaveType").getAsInt() : null;
        if (leaveType == null || leaveType < 0 || leaveType >= LEAVE_TYPES.length) {
            throw new Fail("请选择请假类型");
        }
        LeaveRecord l = new LeaveRecord();
        l.id = c.state.leaves.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        l.companyId = c.employee.companyId;
        l.storeId = c.employee.storeId;
        l.employeeId = c.employee.id;
        l.type = num(req, "type");
        l.leaveType = leaveType;
        l.startType = num(req, "startType");
        l.endType = num(req, "endType");
        l.startTime = str(req, "startTime");
        l.endTime = str(req, "endTime");
        l.burningTime = days(l.startTime, l.startType, l.endTime, l.endType);
        l.repairFlag = req.has("repairFlag") && req.get("repairFlag").getAsBoolean();
        l.remark = str(req, "remark");
        l.auditRemark = str(req, "auditRemark");
        l.createTime = StandInServer.now();
        c.state.leaves.add(l);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("auditName", "请假申请");
        info.put("leaveType", l.leaveType);
        info.put("leaveTypeName", LEAVE_TYPES[l.leaveType]);
        info.put("startType", l.startType);
        info.put("endType", l.endType);
        info.put("startTime", l.startTime);
        info.put("endTime", l.endTime);
        info.put("burningTime", String.valueOf(l.burningTime));
        AuditRoutes.submit(c.state, c.employee, 3, "请假申请", (long) l.id, info, l.auditRemark);
        return l;
    }

    /** employeeId, state, type, leaveType, auditState (absent = any), pageNum, pageSize → my leaves, newest first. */
    static Object queryList(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        Integer state = c.intParam("state");
        Integer type = c.intParam("type");
        Integer leaveType = c.intParam("leaveType");
        Integer auditState = c.intParam("auditState");
        List<LeaveRecord> rows = new ArrayList<>();
        for (LeaveRecord l : c.state.leaves) {
            if (l.employeeId == employeeId && (state == null || l.state == state) && (type == null || l.type == type)
                    && (leaveType == null || leaveType.equals(l.leaveType))
                    && (auditState == null || l.auditState == auditState)) {
                rows.add(l);
            }
        }
        rows.sort(Comparator.comparing((LeaveRecord l) -> l.createTime).thenComparingInt(l -> l.id).reversed());
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** Half days from the start's half to the end's half, both included, as days. */
    private static float days(String startTime, int startType, String endTime, int endType) {
        long halves = ChronoUnit.DAYS.between(date(startTime), date(endTime)) * 2 + endType - startType + 1;
        if (halves <= 0) {
            throw new Fail("结束时间不能早于开始时间");
        }
        return halves / 2f;
    }

    private static LocalDate date(String time) {
        try {
            return LocalDate.parse(time.trim().substring(0, Math.min(10, time.trim().length())));
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式错误");
        }
    }

    private static Punch find(Call c, long employeeId, String month, int day, int type) {
        for (Punch p : c.state.punches) {
            if (p.employeeId == employeeId && p.month.equals(month) && p.day == day && p.type == type) {
                return p;
            }
        }
        return null;
    }

    private static int punchType(JsonObject req) {
        int type = num(req, "type");
        if (type != 0 && type != 1) {
            throw new Fail("打卡类型错误");
        }
        return type;
    }

    private static Map<String, Object> item(String key, String name, String num, String unit) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("name", name);
        m.put("num", num);
        m.put("unit", unit);
        return m;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
