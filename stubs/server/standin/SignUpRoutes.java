// Stand-in for the app's backend, used by tests and the start example.
// AccountApi endpoints without a login: login/sendRegisterSms, login/register, login/forgetPassword.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Employee;
import standin.StandInState.Store;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

final class SignUpRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private SignUpRoutes() {
    }

    static void register(StandInServer server) {
        server.get("login/sendRegisterSms", SignUpRoutes::sendRegisterSms);
        server.post("login/register", SignUpRoutes::register);
        server.post("login/forgetPassword", SignUpRoutes::forgetPassword);
    }

    /** phone → a new 6-digit code for that phone (registering and resetting a password both ask here). */
    static Object sendRegisterSms(Call c) {
        c.state.smsCodes.put(c.required("phone"), String.format("%06d", RANDOM.nextInt(1_000_000)));
        return null;
    }

    /** RegisterReq {name, password, phone, smsCode, storeId} → TokenResp of the new employee. */
    static Object register(Call c) {
        JsonObject req = c.json();
        String phone = string(req, "phone");
        useCode(c, phone, string(req, "smsCode"));
        if (c.state.employeeByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        Store store = c.state.stores.get(req.has("storeId") ? req.get("storeId").getAsLong() : 0);
        if (store == null) {
            throw new Fail("店铺不存在");
        }
        Employee e = new Employee();
        e.id = c.state.employees.keySet().stream().mapToLong(Long::longValue).max().orElse(0) + 1;
        e.companyId = store.companyId;
        e.storeId = store.id;
        e.name = string(req, "name");
        e.phone = phone;
        e.password = string(req, "password");
        e.positionCode = null;
        e.auditState = 0;
        e.examState = 0;
        c.state.employees.put(e.id, e);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("token", c.state.issueToken(e.id));
        token.put("expires_in", AccountRoutes.TOKEN_SECONDS);
        return token;
    }

    /** ForgotReq {password, phone, smsCode}: sets the password. */
    static Object forgetPassword(Call c) {
        JsonObject req = c.json();
        String phone = string(req, "phone");
        useCode(c, phone, string(req, "smsCode"));
        Employee e = c.state.employeeByPhone(phone);
        if (e == null) {
            throw new Fail("该手机号未注册");
        }
        e.password = string(req, "password");
        return null;
    }

    /** The code must be the one last sent to the phone; it is used up. */
    static void useCode(Call c, String phone, String code) {
        if (phone == null || code == null || !code.equals(c.state.smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        c.state.smsCodes.remove(phone);
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
