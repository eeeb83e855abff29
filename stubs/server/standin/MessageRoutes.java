// Stand-in for the app's backend, used by tests and the start example.
// MessageApi endpoints: messageRecord/queryList, messageRecord/readMessage, employeeInfo/getHomeMenu.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.MenuEntry;
import standin.StandInState.Message;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageRoutes {
    /** The placeholder images under static/: one for every menu icon, one with its word for the banner. */
    static final String ENTRANCE_ICON = "static/entrance.png";
    static final String BANNER_ICON = "static/banner.png";

    private MessageRoutes() {
    }

    static void register(StandInServer server) {
        server.get("employeeInfo/getHomeMenu", MessageRoutes::getHomeMenu);
        server.get("messageRecord/queryList", MessageRoutes::queryList);
        server.get("messageRecord/readMessage", MessageRoutes::readMessage);
    }

    /** ArrayList of MainEntrance, in seed order (ids 1..10; the id 10 entry is the banner). */
    static Object getHomeMenu(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (MenuEntry e : c.state.menu) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("name", e.name);
            m.put("sort", e.sort);
            m.put("type", e.type);
            m.put("state", e.state);
            m.put("androidPageUrl", "shark://app/" + e.area);
            m.put("moduleId", e.id);
            String icon = e.id == 10 ? BANNER_ICON : ENTRANCE_ICON;
            m.put("icon", c.url(icon));
            m.put("normalIcon", c.url(icon));
            out.add(m);
        }
        return out;
    }

    /**
     * companyId, employeeId (default: the token's), sortType (ignored: newest first), readState (absent = all),
     * pageSize, pageNum → page of MainMessageResp.
     */
    static Object queryList(Call c) {
        long companyId = c.longParam("companyId", 0);
        long employeeId = c.longParam("employeeId", c.employee.id);
        Integer readState = c.intParam("readState");
        List<Message> rows = new ArrayList<>();
        for (Message m : c.state.messages) {
            if (m.employeeId == employeeId && (companyId == 0 || m.companyId == companyId)
                    && (readState == null || m.readState == readState)) {
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparing((Message m) -> m.createTime).thenComparingLong(m -> m.id).reversed());
        List<Map<String, Object>> views = new ArrayList<>();
        for (Message m : rows) {
            views.add(view(m));
        }
        return StandInServer.page(views, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** employeeId (default: the token's), messageId, notWarning (1 = no further warnings for it). */
    static Object readMessage(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        long messageId = c.longParam("messageId", -1);
        for (Message m : c.state.messages) {
            if (m.id == messageId && m.employeeId == employeeId) {
                m.readState = 1;
                if (c.intParam("notWarning", 0) == 1) {
                    m.notWarning = true;
                }
                return null;
            }
        }
        throw new Fail("消息不存在");
    }

    /** A message as MainMessageResp. */
    static Map<String, Object> view(Message m) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", m.id);
        v.put("msg", m.msg);
        v.put("createTime", m.createTime);
        v.put("msgType", m.msgType);
        v.put("type", m.type);
        v.put("readState", m.readState);
        v.put("state", m.state);
        v.put("storeId", m.storeId);
        v.put("employeeId", m.employeeId);
        v.put("companyId", m.companyId);
        v.put("operationId", m.operationId);
        return v;
    }
}
