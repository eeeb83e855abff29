// Stand-in for the app's backend, used by tests and the start example.
// OrderApi endpoints: omsOrder/getDayInfo.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Order;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(StandInServer server) {
        server.get("omsOrder/getDayInfo", OrderRoutes::getDayInfo);
    }

    /**
     * employeeId (default: the token's), createDay yyyy-MM-dd (default: today) → DayInfoResp over that employee's
     * sales orders (orderType 0) created that day, cancelled ones left out. Money in cents; customerDebt is
     * negative (the app shows customerDebt / -100).
     */
    static Object getDayInfo(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        String day = c.param("createDay");
        if (day == null) {
            day = LocalDate.now().toString();
        } else {
            try {
                day = LocalDate.parse(day).toString();
            } catch (DateTimeParseException e) {
                throw new Fail("日期格式错误: " + day);
            }
        }
        int orderNum = 0;
        long performance = 0;
        long debt = 0;
        Set<Long> customers = new HashSet<>();
        for (Order o : c.state.orders) {
            if (o.employeeId == employeeId && o.orderType == 0 && o.state != -1
                    && o.createTime != null && o.createTime.startsWith(day + " ")) {
                orderNum++;
                performance += o.totalAmount;
                debt += o.debt();
                customers.add(o.customerId);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNum", orderNum);
        m.put("performance", performance);
        m.put("perCustomerTransaction", customers.isEmpty() ? 0 : performance / customers.size());
        m.put("customerDebt", -debt);
        return m;
    }
}
