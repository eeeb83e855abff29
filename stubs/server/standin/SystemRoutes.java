// Stand-in for the app's backend, used by tests and the start example.
// System settings: employeeInfo/sendSmsCode, changeBankInfo, changeAvatar, changePassword, changeUserPhone;
// storePrint/queryList; storeInfo/getStoreQrCode; employeeDimission/addDimission, getDimission.
package standin;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Dimission;
import standin.StandInState.Employee;
import standin.StandInState.Printer;
import standin.StandInState.Resignation;
import standin.StandInState.Store;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

final class SystemRoutes {
    private SystemRoutes() {
    }

    static void register(StandInServer server) {
        server.get("employeeInfo/sendSmsCode", SignUpRoutes::sendRegisterSms);
        server.post("employeeInfo/changeBankInfo", SystemRoutes::changeBankInfo);
        server.post("employeeInfo/changeAvatar", SystemRoutes::changeAvatar);
        server.post("employeeInfo/changePassword", SystemRoutes::changePassword);
        server.get("employeeInfo/changeUserPhone", SystemRoutes::changeUserPhone);
        server.get("storePrint/queryList", SystemRoutes::queryPrinters);
        server.get("storeInfo/getStoreQrCode", SystemRoutes::getStoreQrCode);
        server.post("employeeDimission/addDimission", SystemRoutes::addDimission);
        server.get("employeeDimission/getDimission", SystemRoutes::getDimission);
    }

    /** {bankName, creditCard} of the caller. */
    static Object changeBankInfo(Call c) {
        JsonObject req = c.json();
        c.employee.bankName = string(req, "bankName");
        c.employee.creditCard = string(req, "creditCard");
        return null;
    }

    /** {avatar: url} of the caller (an upload's URL). */
    static Object changeAvatar(Call c) {
        String avatar = string(c.json(), "avatar");
        if (avatar == null || avatar.isEmpty()) {
            throw new Fail("头像地址不能为空");
        }
        c.employee.avatar = avatar;
        return null;
    }

    /** {oldPassword, password, smsCode}: the code is the one sent to the caller's phone. */
    static Object changePassword(Call c) {
        JsonObject req = c.json();
        if (!c.employee.password.equals(string(req, "oldPassword"))) {
            throw new Fail("原始密码错误");
        }
        String password = string(req, "password");
        if (password == null || password.isEmpty()) {
            throw new Fail("新密码不能为空");
        }
        SignUpRoutes.useCode(c, c.employee.phone, string(req, "smsCode"));
        c.employee.password = password;
        return null;
    }

    /** phone, smsCode (sent to the new phone): the new phone is also the login name. */
    static Object changeUserPhone(Call c) {
        String phone = c.required("phone");
        SignUpRoutes.useCode(c, phone, c.param("smsCode"));
        Employee other = c.state.employeeByPhone(phone);
        if (other != null && other != c.employee) {
            throw new Fail("该手机号已被使用");
        }
        c.employee.phone = phone;
        return null;
    }

    /** companyId, storeId, printType, state, pageNum, pageSize → BaseListResp of PrinterResp. */
    static Object queryPrinters(Call c) {
        long storeId = c.longParam("storeId", c.employee.storeId);
        Integer printType = c.intParam("printType");
        Integer state = c.intParam("state");
        List<Printer> rows = new ArrayList<>();
        for (Printer p : c.state.printers) {
            if (p.storeId == storeId && (printType == null || p.printType == printType)
                    && (state == null || p.state == state)) {
                rows.add(p);
            }
        }
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** storeId → {qrCodeImg: Base64 PNG of the store's QR code (StoreCode JSON), storeName}. */
    static Object getStoreQrCode(Call c) throws WriterException, IOException {
        Store store = c.state.stores.get(c.longParam("storeId", c.employee.storeId));
        if (store == null) {
            throw new Fail("店铺不存在");
        }
        Map<String, Object> code = new LinkedHashMap<>();
        code.put("storeId", store.id);
        code.put("storeName", store.name);
        code.put("employeeId", c.employee.id);
        BitMatrix matrix = new QRCodeWriter().encode(StandInServer.GSON.toJson(code), BarcodeFormat.QR_CODE, 300, 300,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qrCodeImg", Base64.getEncoder().encodeToString(png.toByteArray()));
        m.put("storeName", store.name);
        return m;
    }

    /** ResignationReq {companyId, storeId, employeeId, idCard, mobile, remark} → kept, waiting for audit. */
    static Object addDimission(Call c) {
        Resignation r = c.body(Resignation.class);
        if (r == null || r.idCard == null || r.mobile == null || r.remark == null) {
            throw new Fail("请填写完整的离职信息");
        }
        r.id = c.state.resignations.size() + 1;
        r.employeeId = c.employee.id;
        r.companyId = c.employee.companyId;
        r.storeId = c.employee.storeId;
        r.state = 1;
        r.auditState = 0;
        r.createTime = StandInServer.now();
        c.state.resignations.add(r);
        // the store manager decides it
        Dimission d = new Dimission();
        d.id = c.state.dimissions.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        d.employeeId = r.employeeId;
        d.reason = r.remark;
        d.createTime = r.createTime;
        c.state.dimissions.add(d);
        AuditRoutes.submit(c.state, c.employee, 9, "离职申请", d.id, null, r.remark);
        return null;
    }

    /** employeeId → the employee's last resignation (ResignResp), or null. */
    static Object getDimission(Call c) {
        long employeeId = c.longParam("employeeId", c.employee.id);
        Resignation last = null;
        for (Resignation r : c.state.resignations) {
            if (r.employeeId == employeeId) {
                last = r;
            }
        }
        return last;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
