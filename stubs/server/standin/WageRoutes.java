// Stand-in for the app's backend, used by tests and the start example.
// The wage service of WageFragment: employeeMonthSalary/findMonthInfo.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Wage;

final class WageRoutes {
    private WageRoutes() {
    }

    static void register(StandInServer server) {
        server.get("employeeMonthSalary/findMonthInfo", WageRoutes::findMonthInfo);
    }

    /** employeeId, month (yyyyMM) → WageResp with totalWage the sum of the parts; none → success=false. */
    static Object findMonthInfo(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        String month = c.required("month");
        for (Wage w : c.state.wages) {
            if (w.employeeId == employeeId && month.equals(w.month)) {
                w.totalWage = w.basicWage + w.synthesizeWage + w.allTsutomuWage + w.complianceWage
                        + w.performanceWage + w.manageWage + w.retailWage + w.otherWage;
                return w;
            }
        }
        throw new Fail("暂无" + month + "的工资明细");
    }
}
