// Stand-in for the app's backend, used by tests and the start example.
// PerformanceApi endpoints: employeePerformance/findEmployeeMonthInfo, employeePerformance/queryStoreMonthRank.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Employee;
import standin.StandInState.Order;
import standin.StandInState.PerformanceTarget;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PerformanceRoutes {
    private PerformanceRoutes() {
    }

    static void register(StandInServer server) {
        server.get("employeePerformance/findEmployeeMonthInfo", PerformanceRoutes::findEmployeeMonthInfo);
        server.get("employeePerformance/queryStoreMonthRank", PerformanceRoutes::queryStoreMonthRank);
    }

    /**
     * companyId, employeeId, storeId, month yyyyMM → AchieveResp: the employee's and the store's targets
     * (cents) against the month's paid sales orders; monthDays = days of the month still to go (today included).
     */
    static Object findEmployeeMonthInfo(Call c) {
        YearMonth month = month(c);
        long employeeId = c.longParam("employeeId", c.employee.id);
        long storeId = c.longParam("storeId", c.employee.storeId);
        long[] own = sums(c.state, month, o -> o.employeeId == employeeId);
        long[] store = sums(c.state, month, o -> o.storeId == storeId);
        long storeTarget = 0;
        for (Employee e : c.state.employees.values()) {
            if (e.storeId == storeId) {
                storeTarget += target(c.state, e.id);
            }
        }
        LocalDate today = LocalDate.now();
        long days = month.isBefore(YearMonth.from(today)) ? 0
                : month.equals(YearMonth.from(today)) ? month.lengthOfMonth() - today.getDayOfMonth() + 1 : month.lengthOfMonth();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("monthPerformance", target(c.state, employeeId));
        m.put("payAmount", own[0]);
        m.put("productQuantity", own[1]);
        m.put("totalOrderNum", own[2]);
        m.put("monthDays", days);
        m.put("storeMonthPerformance", storeTarget);
        m.put("storePayAmount", store[0]);
        m.put("storeProductQuantity", store[1]);
        m.put("storeTotalOrderNum", store[2]);
        return m;
    }

    /**
     * storeId, month, pageNum, pageSize (performanceType 0 = sales) → one ColleagueRankResp per working
     * employee of the store, percentageComplete = paid / target (0 without a target), best first.
     */
    static Object queryStoreMonthRank(Call c) {
        YearMonth month = month(c);
        long storeId = c.longParam("storeId", c.employee.storeId);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Employee e : c.state.employees.values()) {
            if (e.storeId != storeId || e.auditState != 1 || e.state != 1) {
                continue;
            }
            long[] done = sums(c.state, month, o -> o.employeeId == e.id);
            long target = target(c.state, e.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("employeeId", e.id);
            m.put("name", e.name);
            m.put("productQuantity", String.valueOf(done[1]));
            m.put("money", String.valueOf(target));
            m.put("completedMoney", String.valueOf(done[0]));
            m.put("percentageComplete", target == 0 ? 0f : (float) done[0] / target);
            rows.add(m);
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> (Float) m.get("percentageComplete")).reversed());
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** {paid amount, pieces, orders} of the month's paid sales orders that match. */
    private static long[] sums(StandInState s, YearMonth month, java.util.function.Predicate<Order> which) {
        String prefix = month + "-";
        long[] r = new long[3];
        for (Order o : s.orders) {
            if (o.orderType == 0 && o.state == 1 && o.createTime != null && o.createTime.startsWith(prefix) && which.test(o)) {
                r[0] += o.payAmount;
                r[1] += o.productQuantity;
                r[2]++;
            }
        }
        return r;
    }

    private static long target(StandInState s, long employeeId) {
        for (PerformanceTarget t : s.performanceTargets) {
            if (t.employeeId == employeeId) {
                return t.target;
            }
        }
        return 0;
    }

    private static YearMonth month(Call c) {
        String m = c.required("month");
        try {
            return YearMonth.parse(m, DateTimeFormatter.ofPattern("yyyyMM"));
        } catch (DateTimeParseException e) {
            throw new Fail("月份格式错误: " + m);
        }
    }
}
