// Stand-in for the app's backend, used by tests and the start example.
// AuditApi endpoints (auditMsg/*) and employeeDimission/findById; order (type 7) and new-client (type 8) approvals.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Approval;
import standin.StandInState.Customer;
import standin.StandInState.Dimission;
import standin.StandInState.Employee;
import standin.StandInState.LeaveRecord;
import standin.StandInState.Order;
import standin.StandInState.Position;
import standin.StandInState.Punch;
import standin.StandInState.PunchPatch;
import standin.StandInState.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class AuditRoutes {
    private AuditRoutes() {
    }

    static void register(StandInServer server) {
        server.get("auditMsg/queryEmployeeNeedAudit", AuditRoutes::queryEmployeeNeedAudit);
        server.get("auditMsg/queryEmployeeAudit", AuditRoutes::queryEmployeeAudit);
        server.get("auditMsg/queryEmployeeAdd", AuditRoutes::queryEmployeeAdd);
        server.post("auditMsg/auditApply", AuditRoutes::auditApply);
        server.get("employeeDimission/findById", AuditRoutes::findDimission);
    }

    /** Files a pending approval of the applicant's (other routes call this when a request needs a decision). */
    static Approval submit(StandInState s, Employee applicant, int type, String auditName, Long businessId,
                           Object businessInfo, String remark) {
        Approval a = new Approval();
        a.id = s.approvals.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        a.companyId = applicant.companyId;
        a.storeId = applicant.storeId;
        a.type = type;
        a.employeeId = applicant.id;
        a.auditName = auditName;
        a.businessId = businessId;
        a.businessInfo = businessInfo == null ? null : StandInServer.GSON.toJson(businessInfo);
        a.auditRemark = remark;
        a.createTime = StandInServer.now();
        s.approvals.add(a);
        return a;
    }

    /** The onboarding form went in: one pending onboarding approval for the employee (a resent form replaces it). */
    static void submitOnboarding(StandInState s, Employee e) {
        s.approvals.removeIf(a -> a.type == 1 && a.state == 0 && a.businessId != null && a.businessId == e.id);
        Position p = e.positionCode == null ? null : s.positions.get(e.positionCode);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("phone", e.phone);
        info.put("name", e.name);
        info.put("positionCode", e.positionCode);
        info.put("positionCodeName", p == null ? null : p.name);
        info.put("auditName", "入职申请");
        submit(s, e, 1, "入职申请", e.id, info, null);
    }

    /**
     * An order's pending approval follows its audit: a custom-priced unpaid order (auditType 1) has one order approval
     * (type 7, businessId = order) from the employee who saved it; an edit files it anew, a void drops it.
     */
    static void submitOrder(StandInState s, Employee applicant, Order o) {
        s.approvals.removeIf(a -> a.type == 7 && a.state == 0 && a.businessId != null && a.businessId == o.id);
        if (o.state == 0 && o.auditType == 1) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderId", o.id);
            info.put("auditType", o.auditType);
            info.put("orderSn", o.orderSn);
            info.put("auditName", "订单审核");
            submit(s, applicant, 7, "订单审核", o.id, info, null);
        }
    }

    /** A client added for review (state 0): one client approval (type 8, businessId = client) from the employee. */
    static void submitClient(StandInState s, Employee applicant, Customer k) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", k.name);
        info.put("phone", k.phone);
        info.put("auditName", "新增客户");
        info.put("levelType", k.levelType);
        submit(s, applicant, 8, "新增客户", k.id, info, null);
    }

    /** employeeId, storeId: pending approvals of the store that this employee may decide (not their own). */
    static Object queryEmployeeNeedAudit(Call c) {
        Employee e = employee(c);
        long storeId = c.longParam("storeId", e.storeId);
        boolean may = canAudit(c.state, e) && storeId == e.storeId;
        return page(c, a -> may && a.state == 0 && a.storeId == storeId && a.employeeId != e.id);
    }

    /** employeeId: the approvals this employee has decided. */
    static Object queryEmployeeAudit(Call c) {
        Employee e = employee(c);
        return page(c, a -> a.auditEmployeeId != null && a.auditEmployeeId == e.id);
    }

    /** employeeId: the approvals this employee asked for. */
    static Object queryEmployeeAdd(Call c) {
        Employee e = employee(c);
        return page(c, a -> a.employeeId == e.id);
    }

    /**
     * AuditReq {auditId, auditEmployeeId, type, auditRemark, auditState, businessInfo}: decides a pending
     * approval of the auditor's store and applies the decision to what it is about.
     */
    static Object auditApply(Call c) {
        JsonObject req = c.json();
        Approval a = null;
        long id = req.has("auditId") && !req.get("auditId").isJsonNull() ? req.get("auditId").getAsLong() : -1;
        for (Approval x : c.state.approvals) {
            if (x.id == id) {
                a = x;
            }
        }
        if (a == null) {
            throw new Fail("审批不存在");
        }
        Employee auditor = c.employee;
        if (!canAudit(c.state, auditor) || auditor.storeId != a.storeId || auditor.id == a.employeeId) {
            throw new Fail("无权审批");
        }
        if (a.state != 0) {
            throw new Fail("该审批已处理");
        }
        boolean pass = req.has("auditState") && req.get("auditState").getAsBoolean();
        JsonElement info = req.get("businessInfo");
        JsonObject business = info != null && info.isJsonObject() ? info.getAsJsonObject() : null;
        switch (a.type) {
            case 1: {
                Employee e = a.businessId == null ? null : c.state.employees.get(a.businessId);
                if (e == null) {
                    throw new Fail("员工不存在");
                }
                if (pass) {
                    Position p = business != null && business.has("positionCode") && !business.get("positionCode").isJsonNull()
                            ? c.state.positions.get(business.get("positionCode").getAsInt()) : null;
                    if (p != null && p.companyId == e.companyId) {
                        e.positionCode = p.id;
                    }
                    e.auditState = 1;
                    if (e.joinTime == null) {
                        e.joinTime = StandInServer.now();
                    }
                } else {
                    // back to the onboarding form
                    e.positionCode = null;
                    e.auditState = 0;
                }
                break;
            }
            case 2: {
                // an approved patch becomes the missing punch, at the shift's time
                for (PunchPatch p : c.state.punchPatches) {
                    if (a.businessId != null && p.id == a.businessId) {
                        p.auditState = pass ? 1 : 2;
                        if (pass) {
                            Punch punch = new Punch();
                            punch.id = c.state.punches.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                            punch.companyId = p.companyId;
                            punch.storeId = p.storeId;
                            punch.employeeId = p.employeeId;
                            punch.month = p.month;
                            punch.day = p.day;
                            punch.type = p.type;
                            Store store = c.state.stores.get(p.storeId);
                            punch.checkingTime = p.type == 0 ? store.workStart : store.workEnd;
                            punch.createTime = StandInServer.now();
                            c.state.punches.add(punch);
                        }
                    }
                }
                break;
            }
            case 3:
                for (LeaveRecord l : c.state.leaves) {
                    if (a.businessId != null && l.id == a.businessId) {
                        l.auditState = pass ? 1 : 2;
                        l.auditEmployeeName = auditor.name;
                    }
                }
                break;
            case 7:
                // a decided order leaves audit: approved it can be paid, rejected it waits to be edited or voided
                for (Order o : c.state.orders) {
                    if (a.businessId != null && o.id == a.businessId) {
                        o.auditType = 0;
                        o.auditState = pass ? 1 : -1;
                    }
                }
                break;
            case 8:
                // an approved client is active, at the level type picked on the approval
                for (Customer k : c.state.customers) {
                    if (a.businessId != null && k.id == a.businessId && pass) {
                        int level = business != null && business.has("levelType") ? business.get("levelType").getAsInt() : k.levelType;
                        if (level < 1 || level > 5) {
                            throw new Fail("客户类型无效");
                        }
                        k.levelType = level;
                        k.state = 1;
                    }
                }
                break;
            case 9: {
                Dimission d = dimission(c.state, a.businessId);
                if (d == null) {
                    throw new Fail("离职申请不存在");
                }
                d.state = pass ? 1 : 2;
                // the request as the resignation screen shows it
                c.state.resignations.stream().filter(r -> r.employeeId == d.employeeId).reduce((x, y) -> y)
                        .ifPresent(r -> r.auditState = d.state);
                Employee e = c.state.employees.get(d.employeeId);
                if (pass && e != null) {
                    e.state = 0;
                }
                break;
            }
            default:
                // the other types' records live with their own areas; the decision is kept here
                break;
        }
        a.state = pass ? 1 : 2;
        a.auditState = a.state;
        a.auditEmployeeId = auditor.id;
        a.auditOpinion = req.has("auditRemark") && !req.get("auditRemark").isJsonNull() ? req.get("auditRemark").getAsString() : null;
        a.auditTime = StandInServer.now();
        return null;
    }

    /** id → the resignation request. */
    static Object findDimission(Call c) {
        Dimission d = dimission(c.state, c.longParam("id"));
        if (d == null) {
            throw new Fail("离职申请不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        Employee e = c.state.employees.get(d.employeeId);
        m.put("id", d.id);
        m.put("employeeId", d.employeeId);
        m.put("name", e == null ? null : e.name);
        m.put("joinTime", e == null ? null : e.joinTime);
        m.put("reason", d.reason);
        m.put("leaveDate", d.leaveDate);
        m.put("state", d.state);
        m.put("createTime", d.createTime);
        return m;
    }

    private static Dimission dimission(StandInState s, Long id) {
        return id == null ? null : s.dimissions.stream().filter(d -> d.id == id).findFirst().orElse(null);
    }

    private static Employee employee(Call c) {
        Employee e = c.state.employees.get(c.longParam("employeeId", c.employee.id));
        if (e == null) {
            throw new Fail("员工不存在");
        }
        return e;
    }

    /** Onboarded, working, and in a position that decides approvals. */
    private static boolean canAudit(StandInState s, Employee e) {
        Position p = e.positionCode == null ? null : s.positions.get(e.positionCode);
        return p != null && p.canAudit && e.auditState == 1 && e.state == 1;
    }

    /** The matching approvals as Approvals rows, newest first. */
    private static Object page(Call c, Predicate<Approval> which) {
        List<Map<String, Object>> rows = new ArrayList<>();
        c.state.approvals.stream().filter(which)
                .sorted(Comparator.comparing((Approval a) -> a.createTime).reversed())
                .forEach(a -> rows.add(row(c.state, a)));
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    private static Map<String, Object> row(StandInState s, Approval a) {
        Employee applicant = s.employees.get(a.employeeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("type", a.type);
        m.put("companyId", a.companyId);
        m.put("storeId", a.storeId);
        m.put("employeeInfo", person(applicant));
        m.put("auditEmployeeId", a.auditEmployeeId);
        m.put("auditEmployeeInfo", person(a.auditEmployeeId == null ? null : s.employees.get(a.auditEmployeeId)));
        m.put("auditName", a.auditName);
        m.put("businessId", a.businessId);
        m.put("businessInfo", a.businessInfo);
        m.put("joinTime", applicant == null ? null : applicant.joinTime);
        m.put("auditRemark", a.auditRemark);
        m.put("state", a.state);
        m.put("auditState", a.auditState);
        m.put("createTime", a.createTime);
        m.put("auditTime", a.auditTime);
        return m;
    }

    private static Map<String, Object> person(Employee e) {
        if (e == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("companyId", e.companyId);
        m.put("storeId", e.storeId);
        m.put("name", e.name);
        m.put("phone", e.phone);
        m.put("positionCode", e.positionCode);
        m.put("auditState", e.auditState);
        m.put("state", e.state);
        m.put("joinTime", e.joinTime);
        return m;
    }
}
