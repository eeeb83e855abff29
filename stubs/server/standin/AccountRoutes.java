// Stand-in for the app's backend, used by tests and the start example.
// AccountApi endpoints: login/doLogin, employeeInfo/getBasicInfo, employeeInfo/updateRegisterInfo, login/logout.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Employee;
import standin.StandInState.Position;
import standin.StandInState.RegisterInfo;
import standin.StandInState.Store;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {
    /** expires_in of issued tokens, in seconds (7 days). */
    static final long TOKEN_SECONDS = 7 * 24 * 3600;

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        server.get("login/doLogin", AccountRoutes::doLogin);
        server.get("employeeInfo/getBasicInfo", AccountRoutes::getBasicInfo);
        server.post("employeeInfo/updateRegisterInfo", AccountRoutes::updateRegisterInfo);
        server.post("login/logout", AccountRoutes::logout);
    }

    /** device, deviceType, pushId, username (phone), password → TokenResp. */
    static Object doLogin(Call c) {
        Employee e = c.state.employeeByPhone(c.param("username"));
        String password = c.param("password");
        if (e == null || password == null || !password.equals(e.password)) {
            throw new Fail("用户名或密码错误");
        }
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("token", c.state.issueToken(e.id));
        token.put("expires_in", TOKEN_SECONDS);
        return token;
    }

    static Object getBasicInfo(Call c) {
        return basicInfo(c.state, c.employee);
    }

    /** EmployeeInfoReq: keeps the form, takes its position and puts the employee back to waiting for audit. */
    static Object updateRegisterInfo(Call c) {
        RegisterInfo info = c.body(RegisterInfo.class);
        Position position = info == null || info.positionCode == null ? null : c.state.positions.get(info.positionCode);
        if (position == null || position.companyId != c.employee.companyId) {
            throw new Fail("岗位不存在");
        }
        c.employee.registerInfo = info;
        c.employee.positionCode = position.id;
        c.employee.auditState = 0;
        AuditRoutes.submitOnboarding(c.state, c.employee);
        return null;
    }

    static Object logout(Call c) {
        c.state.revokeToken(c.token);
        return null;
    }

    /** An employee as BaseInfoResp. */
    static Map<String, Object> basicInfo(StandInState s, Employee e) {
        Position position = e.positionCode == null ? null : s.positions.get(e.positionCode);
        Store store = s.stores.get(e.storeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("name", e.name);
        m.put("avatar", e.avatar);
        m.put("phone", e.phone);
        m.put("companyId", e.companyId);
        m.put("storeName", store == null ? null : store.name);
        m.put("storeId", e.storeId);
        m.put("positionName", position == null ? null : position.name);
        m.put("positionCode", e.positionCode);
        m.put("state", e.state);
        m.put("examState", e.examState);
        m.put("auditState", e.auditState);
        m.put("bankName", e.bankName);
        m.put("creditCard", e.creditCard);
        m.put("joinTime", e.joinTime);
        return m;
    }
}
