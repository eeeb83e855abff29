// Stand-in for the app's backend, used by tests and the start example.
// CustomerApi endpoints (customerInfo/add, update, queryList, getAddQrCode; customerBill/queryList, returnMoney),
// storePayInfo/getStorePayInfo and omsOrder/orderPay (the paid order's difference goes to the client's balance and statement).
package standin;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Bill;
import standin.StandInState.Customer;
import standin.StandInState.Order;
import standin.StandInState.StorePayInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class ClientRoutes {
    private ClientRoutes() {
    }

    static void register(StandInServer server) {
        server.get("customerInfo/queryList", ClientRoutes::queryList);
        server.post("customerInfo/add", ClientRoutes::add);
        server.post("customerInfo/update", ClientRoutes::update);
        server.post("customerInfo/getAddQrCode", ClientRoutes::getAddQrCode);
        server.get("customerBill/queryList", ClientRoutes::billList);
        server.post("customerBill/returnMoney", ClientRoutes::returnMoney);
        server.get("storePayInfo/getStorePayInfo", ClientRoutes::getStorePayInfo);
        server.post("omsOrder/orderPay", ClientRoutes::orderPay);
    }

    /**
     * companyId, storeId, employeeId ("" = the whole store), keyWords (in name or phone), state, timeSortType
     * (1: latest visit first), balanceSortType (1: largest debt first), pageNum, pageSize → page of ClientResp.
     */
    static Object queryList(Call c) {
        long storeId = c.longParam("storeId", c.employee.storeId);
        Long employeeId = c.longParam("employeeId");
        Integer state = c.intParam("state");
        String keyWords = c.param("keyWords") == null ? "" : c.param("keyWords").trim();
        List<Customer> rows = new ArrayList<>();
        for (Customer k : c.state.customers) {
            if (k.storeId == storeId && (employeeId == null || k.employeeId == employeeId)
                    && (state == null || k.state == state)
                    && (keyWords.isEmpty() || k.name.contains(keyWords) || k.phone.contains(keyWords))) {
                rows.add(k);
            }
        }
        Comparator<Customer> order = Comparator.comparingLong(k -> k.id);
        if (c.intParam("timeSortType", 0) == 1) {
            order = Comparator.comparing((Customer k) -> k.latelyArriveTime == null ? "" : k.latelyArriveTime).reversed();
        }
        if (c.intParam("balanceSortType", 0) == 1) {
            order = Comparator.comparingLong((Customer k) -> k.balance).thenComparing(order);
        }
        rows.sort(order);
        List<Map<String, Object>> views = new ArrayList<>();
        for (Customer k : rows) {
            views.add(view(c, k));
        }
        return StandInServer.page(views, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** CustomerInfo → a new client awaiting review (state 0) and its client approval; the phone is unique within the company. */
    static Object add(Call c) {
        JsonObject b = c.json();
        String name = text(b, "name");
        String phone = text(b, "phone");
        if (name.isEmpty() || phone.isEmpty()) {
            throw new Fail("姓名和手机号不能为空");
        }
        int levelType = b.has("levelType") ? b.get("levelType").getAsInt() : 0;
        if (levelType < 1 || levelType > 5) {
            throw new Fail("客户类型无效");
        }
        long companyId = b.has("companyId") && !b.get("companyId").isJsonNull() ? b.get("companyId").getAsLong() : c.employee.companyId;
        for (Customer k : c.state.customers) {
            if (k.companyId == companyId && k.phone.equals(phone)) {
                throw new Fail("该手机号已是客户");
            }
        }
        Customer k = new Customer();
        k.id = c.state.customers.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        k.companyId = companyId;
        k.storeId = b.has("storeId") && !b.get("storeId").isJsonNull() ? b.get("storeId").getAsLong() : c.employee.storeId;
        k.employeeId = b.has("employeeId") && !b.get("employeeId").isJsonNull() ? b.get("employeeId").getAsLong() : c.employee.id;
        k.name = name;
        k.phone = phone;
        k.levelType = levelType;
        k.state = 0;
        k.storeName = c.state.stores.containsKey(k.storeId) ? c.state.stores.get(k.storeId).name : null;
        fill(k, b);
        k.createTime = StandInServer.now();
        c.state.customers.add(k);
        AuditRoutes.submitClient(c.state, c.employee, k);
        return null;
    }

    /** CustomerUpdateInfo (id, name, phone, maxDebt, aliPay, creditCard, bankName, idCard). */
    static Object update(Call c) {
        JsonObject b = c.json();
        Customer k = customer(c, b.has("id") ? b.get("id").getAsLong() : -1);
        String name = text(b, "name");
        String phone = text(b, "phone");
        if (name.isEmpty() || phone.isEmpty()) {
            throw new Fail("姓名和手机号不能为空");
        }
        for (Customer o : c.state.customers) {
            if (o != k && o.companyId == k.companyId && o.phone.equals(phone)) {
                throw new Fail("该手机号已是客户");
            }
        }
        k.name = name;
        k.phone = phone;
        fill(k, b);
        return null;
    }

    /** storeId, employeeId, customerLevel → {qrCodeImg}: a base64 PNG QR code a client scans to sign up at that level. */
    static Object getAddQrCode(Call c) {
        long storeId = c.longParam("storeId", c.employee.storeId);
        long employeeId = c.longParam("employeeId", c.employee.id);
        int level = c.intParam("customerLevel", 0);
        if (level < 1 || level > 5) {
            throw new Fail("客户类型无效");
        }
        JsonObject content = new JsonObject();
        content.addProperty("storeId", storeId);
        content.addProperty("employeeId", employeeId);
        content.addProperty("customerLevel", level);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("qrCodeImg", qrPng(content.toString()));
        return m;
    }

    /** companyId, storeId, customerId, startTime, endTime (yyyy-MM-dd HH:mm:ss, inclusive), state → the rows, oldest first. */
    static Object billList(Call c) {
        Customer k = customer(c, c.longParam("customerId", -1));
        String start = c.param("startTime") == null ? "" : c.param("startTime");
        String end = c.param("endTime") == null ? "9999" : c.param("endTime");
        Integer state = c.intParam("state");
        List<Bill> rows = new ArrayList<>();
        for (Bill bill : c.state.bills) {
            if (bill.customerId == k.id && (state == null || bill.state == state)
                    && bill.createTime.compareTo(start) >= 0 && bill.createTime.compareTo(end) <= 0) {
                rows.add(bill);
            }
        }
        rows.sort(Comparator.comparing((Bill bill) -> bill.createTime).thenComparingLong(bill -> bill.id));
        return rows;
    }

    /** BillReq (customerId, employeeId, orderAmount, payAmount, payType, payImg): the client pays back payAmount. */
    static Object returnMoney(Call c) {
        JsonObject b = c.json();
        Customer k = customer(c, b.has("customerId") && !b.get("customerId").isJsonNull() ? b.get("customerId").getAsLong() : -1);
        long payAmount = b.has("payAmount") ? b.get("payAmount").getAsLong() : 0;
        if (payAmount <= 0) {
            throw new Fail("还款金额无效");
        }
        k.balance += payAmount;
        Bill bill = bill(c, k, 4, null, b.has("orderAmount") ? b.get("orderAmount").getAsLong() : 0, payAmount);
        bill.payType = b.has("payType") ? b.get("payType").getAsInt() : null;
        bill.payImg = text(b, "payImg").isEmpty() ? null : text(b, "payImg");
        if (b.has("employeeId") && !b.get("employeeId").isJsonNull()) {
            bill.employeeId = b.get("employeeId").getAsLong();
        }
        return null;
    }

    /** storeId → StorePayResp. */
    @SuppressWarnings("unchecked")
    static Object getStorePayInfo(Call c) {
        long storeId = c.longParam("storeId", c.employee.storeId);
        for (StorePayInfo p : c.state.storePayInfos) {
            if (p.storeId == storeId) {
                // the QR images are files under the base URL
                Map<String, Object> v = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(p), Map.class);
                v.put("aliPayImg", p.aliPayImg == null ? null : c.url(p.aliPayImg));
                v.put("wechatPayImg", p.wechatPayImg == null ? null : c.url(p.wechatPayImg));
                return v;
            }
        }
        throw new Fail("店铺未设置收款信息");
    }

    /**
     * OmsOrderPayReq (orderId, payType, payAmount, paidAmount, payImg): an unpaid order becomes paid; what is paid
     * short of payAmount (the amount due, after 抹零) goes on the client's balance, and the client's statement gets
     * the order's row with the payment type.
     */
    static Object orderPay(Call c) {
        JsonObject b = c.json();
        long orderId = b.has("orderId") && !b.get("orderId").isJsonNull() ? b.get("orderId").getAsLong() : -1;
        Order order = null;
        for (Order o : c.state.orders) {
            if (o.id == orderId) {
                order = o;
            }
        }
        if (order == null) {
            throw new Fail("订单不存在");
        }
        if (order.state != 0) {
            throw new Fail(order.state == 1 ? "订单已支付" : "订单已取消");
        }
        long payAmount = b.has("payAmount") ? b.get("payAmount").getAsLong() : order.totalAmount;
        long paidAmount = b.has("paidAmount") ? b.get("paidAmount").getAsLong() : 0;
        if (payAmount < 0 || paidAmount < 0) {
            throw new Fail("金额无效");
        }
        order.state = 1;
        order.payAmount = payAmount;
        order.paidAmount = paidAmount;
        order.payType = b.has("payType") && !b.get("payType").isJsonNull() ? b.get("payType").getAsInt() : null;
        order.payImg = text(b, "payImg").isEmpty() ? null : text(b, "payImg");
        Map<String, Object> customerInfo = null;
        for (Customer k : c.state.customers) {
            if (k.id == order.customerId) {
                k.balance -= payAmount - paidAmount;
                k.latelyArriveTime = StandInServer.now();
                Bill bill = bill(c, k, 1, order.id, payAmount, paidAmount);
                bill.payType = order.payType;
                bill.payImg = order.payImg;
                customerInfo = view(c, k);
            }
        }
        Map<String, Object> omsOrder = new LinkedHashMap<>();
        omsOrder.put("id", order.id);
        omsOrder.put("orderSn", order.orderSn);
        omsOrder.put("customerId", order.customerId);
        omsOrder.put("customerName", order.customerName);
        omsOrder.put("customerPhone", order.customerPhone);
        omsOrder.put("totalAmount", order.totalAmount);
        omsOrder.put("payAmount", order.payAmount);
        omsOrder.put("paidAmount", order.paidAmount);
        omsOrder.put("productQuantity", order.productQuantity);
        omsOrder.put("state", order.state);
        omsOrder.put("createTime", order.createTime);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerInfo", customerInfo);
        m.put("omsOrder", omsOrder);
        m.put("omsOrderItemList", new ArrayList<>());
        return m;
    }

    // ---- helpers ----

    private static Customer customer(Call c, long id) {
        for (Customer k : c.state.customers) {
            if (k.id == id && k.companyId == c.employee.companyId) {
                return k;
            }
        }
        throw new Fail("客户不存在");
    }

    /** A new statement row for k, with k's balance as it is now. */
    static Bill bill(Call c, Customer k, int type, Long orderId, long orderAmount, long payAmount) {
        Bill bill = new Bill();
        bill.id = c.state.bills.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        bill.companyId = k.companyId;
        bill.storeId = k.storeId;
        bill.customerId = k.id;
        bill.employeeId = c.employee.id;
        bill.type = type;
        bill.orderId = orderId;
        bill.orderAmount = orderAmount;
        bill.payAmount = payAmount;
        bill.balance = k.balance;
        bill.createTime = StandInServer.now();
        c.state.bills.add(bill);
        return bill;
    }

    /** The optional fields add and update share; maxDebt -1 (or absent) is no limit. */
    private static void fill(Customer k, JsonObject b) {
        k.maxDebt = b.has("maxDebt") && !b.get("maxDebt").isJsonNull() ? b.get("maxDebt").getAsLong() : -1;
        k.aliPay = text(b, "aliPay");
        k.creditCard = text(b, "creditCard");
        k.bankName = text(b, "bankName");
        k.idCard = text(b, "idCard");
    }

    private static String text(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString().trim() : "";
    }

    /** A client as ClientResp; returnAmount is what the client owes (0 when in credit). */
    static Map<String, Object> view(Call c, Customer k) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", k.id);
        v.put("name", k.name);
        v.put("phone", k.phone);
        v.put("storeId", k.storeId);
        v.put("storeName", k.storeName);
        v.put("companyId", k.companyId);
        v.put("employeeId", k.employeeId);
        v.put("levelType", k.levelType);
        v.put("state", k.state);
        v.put("balance", k.balance);
        v.put("returnAmount", Math.max(0, -k.balance));
        v.put("maxDebt", k.maxDebt);
        v.put("idCard", k.idCard);
        v.put("creditCard", k.creditCard);
        v.put("bankName", k.bankName);
        v.put("aliPay", k.aliPay);
        v.put("notifyFlag", k.notifyFlag);
        v.put("latelyArriveTime", k.latelyArriveTime);
        v.put("createTime", k.createTime);
        return v;
    }

    private static String qrPng(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException e) {
            throw new Fail("二维码生成失败");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
