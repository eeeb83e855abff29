// Stand-in for the app's backend, used by tests and the start example.
// In-memory state, loaded fresh from the seed file on every server start; tokens live here too.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Handlers (same package) use the fields directly while holding this object's lock (the server takes it
 * around every request). Tests use the public read-only accessors.
 */
public final class StandInState {

    public static final class Company {
        public long id;
        public String name;
    }

    public static final class Store {
        public long id;
        public long companyId;
        public String name;
        /** Shift times: a morning punch after workStart is late, an evening punch before workEnd leaves early. */
        public String workStart = "09:00:00";
        public String workEnd = "18:00:00";
    }

    /** A position; its id is the employees' positionCode. */
    public static final class Position {
        public int id;
        public long companyId;
        public String name;
        public int sort;
        public int state = 1;
        public String description;
        /** Holders decide their store's approvals (auditMsg). */
        public boolean canAudit;
    }

    public static final class Employee {
        public long id;
        public long companyId;
        public long storeId;
        public String name;
        /** Also the login name. */
        public String phone;
        public String password;
        public String avatar;
        /** null until the onboarding form is sent. */
        public Integer positionCode;
        public int state = 1;
        /** 0 waiting for audit, 1 approved. */
        public int auditState;
        /** 0 training, 1 study, 2 done. */
        public int examState;
        public String bankName;
        public String creditCard;
        public String joinTime;
        /** The onboarding form as sent (employeeInfo/updateRegisterInfo); null before. */
        public RegisterInfo registerInfo;
    }

    /** EmployeeInfoReq: the personal info of the onboarding form; the two images are upload URLs. */
    public static final class RegisterInfo {
        public Integer positionCode;
        public String idCard;
        public String idCardAddress;
        public String address;
        public Integer stature;
        public Integer weight;
        public String urgencyName;
        public String urgencyPhone;
        public String criminalRecord;
        public String congenitalDiseasesRecord;
        public String surgeryRecord;
        public String idCardFrontImg;
        public String idCardReverseImg;
        public Integer age;
        public Integer sex;
        public String birthday;
    }

    /** An uploaded file, served at files/&lt;name&gt;. */
    public static final class StoredFile {
        public String name;
        public String fileName;
        public String fileType;
        /** The upload's type parameter: idCard, avatar, image, product. */
        public String type;
        public long employeeId;
        public byte[] bytes;
    }

    public static final class Message {
        public long id;
        public long companyId;
        public long storeId;
        public long employeeId;
        public String msg;
        /** 1 = stock warning. */
        public int msgType;
        public Integer type;
        /** 0 unread, 1 read. */
        public int readState;
        public int state = 1;
        public Long operationId;
        public String createTime;
        /** Set by readMessage with notWarning=1: no further warnings for this item. */
        public boolean notWarning;
    }

    /** Money in cents. */
    public static final class Order {
        public long id;
        public String orderSn;
        public long companyId;
        public long storeId;
        public long employeeId;
        public long customerId;
        public String customerName;
        public String customerPhone;
        /** 0 sale, 1 return. */
        public int orderType;
        /** 0 unpaid, 1 paid, -1 cancelled. */
        public int state;
        public int productQuantity;
        public long totalAmount;
        public long payAmount;
        public long paidAmount;
        public String createTime;
        /** omsOrder/orderPay: 0 支付宝, 1 微信, 2 银行卡, 3 现金, and the voucher's URL. */
        public Integer payType;
        public String payImg;
        /** Sales orders: price level, audit (auditType 1 awaits a decision; auditState 0 pending, 1 passed, -1 rejected), print and edit counts, the lines. */
        public int priceLevel = 5;
        public int auditType;
        public int auditState;
        public int printNum;
        public int modifyNum;
        public List<OrderLine> items = new ArrayList<>();

        /** What the customer still owes on this order (0 for cancelled orders). */
        public long debt() {
            return state == -1 ? 0 : Math.max(0, payAmount - paidAmount);
        }
    }

    /** One line of an order: a SKU at a price (cents), with the colour/size it had. */
    public static final class OrderLine {
        public long productSkuId;
        public long productId;
        public String productSn;
        public String productPic;
        public String productCategoryName;
        public String color;
        public String size;
        public int productQuantity;
        public long productPrice;
        public long purchasePrice;
        public boolean customizePriceFlag;
    }

    /** A client of a store. Money in cents; balance is negative while the client owes the store. */
    public static final class Customer {
        public long id;
        public long companyId;
        public long storeId;
        /** the employee who added the client */
        public long employeeId;
        public String name;
        public String phone;
        public String storeName;
        /** 1..5, index+1 into clients_type (also the price level) */
        public int levelType;
        /** 0 awaiting review, 1 active */
        public int state;
        public long balance;
        /** largest debt allowed, in cents; -1 for no limit */
        public long maxDebt = -1;
        public String aliPay;
        public String creditCard;
        public String bankName;
        public String idCard;
        public boolean notifyFlag;
        public String latelyArriveTime;
        public String createTime;
    }

    /** A row of a client's statement (customerBill). Money in cents; balance is the client's balance after it. */
    public static final class Bill {
        public long id;
        public long companyId;
        public long storeId;
        public long customerId;
        public long employeeId;
        /** 1 下单, 2 退货, 3 取消, 4 还账, 5 改单 */
        public int type;
        public Long orderId;
        public long orderAmount;
        public long payAmount;
        public Integer payType;
        public String payImg;
        public long balance;
        public int state = 1;
        public String createTime;
    }

    /** A store's payment accounts (storePayInfo). */
    public static final class StorePayInfo {
        public long storeId;
        public long companyId;
        public String aliPay;
        public String aliPayName;
        public String aliPayImg;
        public String wechatPay;
        public String wechatPayImg;
        public String bankCard;
        public String bankOfDeposit;
        public String bankOfName;
    }

    /** A product (style) with its colours (s2), sizes (s3) and SKUs. */
    public static final class Product {
        public long id;
        public long companyId;
        public long storeId;
        public String productSn;
        public String categoryName;
        public String slideImg;
        public int state = 1;
        /** Goods in (StockRoutes): the category id, supplier, remark, main image and when it was first taken in. */
        public Long categoryId;
        public String brandName;
        public String remark;
        public String mainImg;
        public String createTime;
        public List<Option> colors = new ArrayList<>();
        public List<Option> sizes = new ArrayList<>();
        public List<Sku> skus = new ArrayList<>();
    }

    public static final class Option {
        public int id;
        public String name;
    }

    /** price in cents; s2 colour id, s3 size id; quantity = stock. */
    public static final class Sku {
        public long id;
        public int s2;
        public int s3;
        public long price;
        public long quantity;
        public String skuImg;
        /** Goods in and stock counts (StockRoutes): purchase price in cents, last goods-in and last count. */
        public long purchasePrice;
        public String lastEnterTime;
        public String lastCheckTime;
    }

    /** A store's printer; printType 0 = order receipts. */
    public static final class Printer {
        public long id;
        public long companyId;
        public long storeId;
        public String name;
        public int printType;
        public int state = 1;
    }

    /** A company's price ratios per level. */
    public static final class PriceRatio {
        public long companyId;
        public float packPriceRatio = 1f;
        public float bigCustomerPriceRatio = 1f;
        public float oldCustomerPriceRatio = 1f;
        public float wholesalePriceRatio = 1f;
        public float retailPriceRatio = 1f;
    }

    /** A home-menu entry; area names the deep link shark://app/&lt;area&gt;. */
    public static final class MenuEntry {
        public long id;
        public String name;
        public String area;
        public int sort;
        public int type;
        public int state = 1;
    }

    /** A study material: type 0 job training, 1 company rules. positionCode null = every position. */
    public static final class StudyMaterial {
        public long id;
        public long companyId;
        public Integer positionCode;
        public int type;
        public int state = 1;
        public int sort;
        public String title;
        public String content;
        public String description;
        public String videoUrl;
        public String createTime;
    }

    /** One option of a material's question; title is its letter. */
    public static final class MaterialAnswer {
        public long id;
        public long studyMaterialsId;
        public String title;
        public String content;
        public boolean correctFlag;
        public int sort;
        public int state = 1;
    }

    /** A company's exam question of one type: a material whose options are asked. */
    public static final class ExamQuestion {
        public long id;
        public long companyId;
        public int type;
        public long studyMaterialsId;
        public int sort;
        public String createTime;
    }

    /** A handed-in exam (companyExam/examAnswer): the answer sheet as sent, the signature and the result. */
    public static final class ExamAnswer {
        public long id;
        public long employeeId;
        public long companyId;
        public Long storeId;
        public int type;
        public int score;
        public int questionCount;
        public boolean pass;
        /** Base64 image of the employee's signature. */
        public String signImg;
        /** examAnswerItemDtoList as sent: per question its options with the ones checked. */
        public JsonArray items;
        public String createTime;
    }

    /** One punch: type 0 morning, 1 evening; state 0 normal, 1 late, 5 early; picture is a files/ URL. */
    public static final class Punch {
        public int id;
        public long companyId;
        public long storeId;
        public long employeeId;
        /** yyyyMM */
        public String month;
        public int day;
        public int type;
        public int state;
        /** HH:mm:ss */
        public String checkingTime;
        public String picture;
        public String createTime;
    }

    /** A punch patch request (attendanceRecord/repairChecking); auditState 0 pending. */
    public static final class PunchPatch {
        public int id;
        public long companyId;
        public long storeId;
        public long employeeId;
        public String month;
        public int day;
        public int type;
        public String remark;
        public int auditState;
        public String createTime;
    }

    /** A leave request as the app's Leave; startType/endType index the half day (0 上午, 1 下午). */
    public static final class LeaveRecord {
        public int id;
        public long companyId;
        public long storeId;
        public long employeeId;
        public int type;
        public Integer leaveType;
        public int startType;
        public int endType;
        public String startTime;
        public String endTime;
        public float burningTime;
        public boolean repairFlag;
        public String remark;
        public String auditRemark;
        public int auditState;
        public int state;
        public String auditEmployeeName;
        public String createTime;
    }

    final List<Punch> punches = new ArrayList<>();
    final List<PunchPatch> punchPatches = new ArrayList<>();
    final List<LeaveRecord> leaves = new ArrayList<>();
    /**
     * A request waiting for (or given) a decision. type: 1 onboarding, 2 punch patch, 3 leave, 7 order,
     * 8 client level, 9 resignation; businessId names the thing it is about (employee, dimission, ...).
     * state and auditState: 0 pending, 1 approved, 2 rejected. auditRemark is the applicant's explanation,
     * auditOpinion the auditor's remark.
     */
    public static final class Approval {
        public long id;
        public long companyId;
        public long storeId;
        public int type;
        public long employeeId;
        public Long auditEmployeeId;
        public String auditName;
        public Long businessId;
        /** JSON object of the type's info (OnBoardingAuditInfo, PunchAuditInfo, ...), sent as a string. */
        public String businessInfo;
        public String auditRemark;
        public String auditOpinion;
        public int state;
        public int auditState;
        public String createTime;
        public String auditTime;
    }

    /** A resignation request; state 0 pending, 1 approved (the employee has left), 2 rejected. */
    public static final class Dimission {
        public long id;
        public long employeeId;
        public String reason;
        public String leaveDate;
        public int state;
        public String createTime;
    }

    /** An employee's monthly sales target in cents (the same every month). */
    public static final class PerformanceTarget {
        public long employeeId;
        public long target;
    }

    /** A resignation request (employeeDimission), as ResignResp. auditState 0 waiting. */
    public static final class Resignation {
        public long id;
        public long companyId;
        public long storeId;
        public long employeeId;
        public String idCard;
        public String mobile;
        public String remark;
        public int state;
        public int auditState;
        public String createTime;
    }

    /** One employee's payslip of a month (yyyyMM), as WageResp; amounts in cents, totalWage their sum. */
    public static final class Wage {
        public long employeeId;
        public String month;
        public long basicWage;
        public long synthesizeWage;
        public long allTsutomuWage;
        public long complianceWage;
        public long performanceWage;
        public long manageWage;
        public long retailWage;
        public long otherWage;
        public long totalWage;
        public String allTsutomuInfo;
        public String complianceInfo;
        public String performanceInfo;
        public String manageInfo;
        public String retailInfo;
        public String otherInfo;
    }

    /** A course of the business school page. */
    public static final class Course {
        public String title;
        public String description;
    }

    /** A product standard: standardId 1 category, 2 colour, 3 size; its id is the colour (s2) / size (s3) id. */
    public static final class StandardKey {
        public long id;
        public long companyId;
        public int standardId;
        public String specName;
        public int sort;
        public int state = 1;
    }

    /** A stock movement of a SKU: type 1 goods in, 2 defective goods out. state 1 normal. */
    public static final class StorageRecord {
        public long id;
        public long companyId;
        public long storeId;
        public long employeeId;
        public long skuId;
        public int productNum;
        public long price;
        public int type = 1;
        public int state = 1;
        public String createTime;
    }

    /** A stock count (storageRecord/storageCheck): the quantity before and the counted one. */
    public static final class StockCheck {
        public long skuId;
        public long employeeId;
        public long before;
        public long quantity;
        public String createTime;
    }

    final Map<Long, Company> companies = new LinkedHashMap<>();
    final Map<Long, Store> stores = new LinkedHashMap<>();
    final Map<Integer, Position> positions = new LinkedHashMap<>();
    final Map<Long, Employee> employees = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<MenuEntry> menu = new ArrayList<>();
    final List<Customer> customers = new ArrayList<>();
    final List<Bill> bills = new ArrayList<>();
    final List<StorePayInfo> storePayInfos = new ArrayList<>();
    final List<Product> products = new ArrayList<>();
    final List<PriceRatio> priceRatios = new ArrayList<>();
    /** name in the URL → file */
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<StudyMaterial> studyMaterials = new ArrayList<>();
    final List<MaterialAnswer> materialAnswers = new ArrayList<>();
    final List<ExamQuestion> examQuestions = new ArrayList<>();
    final List<ExamAnswer> examAnswers = new ArrayList<>();
    final List<Approval> approvals = new ArrayList<>();
    final List<Dimission> dimissions = new ArrayList<>();
    final List<PerformanceTarget> performanceTargets = new ArrayList<>();
    final List<Printer> printers = new ArrayList<>();
    final List<Resignation> resignations = new ArrayList<>();
    final List<Wage> wages = new ArrayList<>();
    final List<Course> courses = new ArrayList<>();
    final List<StandardKey> standardKeys = new ArrayList<>();
    final List<StorageRecord> storageRecords = new ArrayList<>();
    final List<StockCheck> stockChecks = new ArrayList<>();
    /** token → employee id */
    final Map<String, Long> tokens = new HashMap<>();
    /** phone → the SMS code last sent to it and not yet used */
    final Map<String, String> smsCodes = new HashMap<>();

    private StandInState() {
    }

    /** Reads the seed. Objects with "dayOffset" (and optional "time", default 09:00:00) get createTime from today; "monthOffset" gives month (yyyyMM) from this month. */
    static StandInState load(Path seed) throws IOException {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        StandInState s = new StandInState();
        for (Company c : list(root, "companies", Company.class)) {
            s.companies.put(c.id, c);
        }
        for (Store st : list(root, "stores", Store.class)) {
            s.stores.put(st.id, st);
        }
        for (Position p : list(root, "positions", Position.class)) {
            s.positions.put(p.id, p);
        }
        for (Employee e : list(root, "employees", Employee.class)) {
            s.employees.put(e.id, e);
        }
        s.messages.addAll(list(root, "messages", Message.class));
        s.orders.addAll(list(root, "orders", Order.class));
        s.menu.addAll(list(root, "menu", MenuEntry.class));
        s.customers.addAll(list(root, "customers", Customer.class));
        s.bills.addAll(list(root, "customerBills", Bill.class));
        s.storePayInfos.addAll(list(root, "storePayInfos", StorePayInfo.class));
        s.products.addAll(list(root, "products", Product.class));
        s.priceRatios.addAll(list(root, "priceRatios", PriceRatio.class));
        s.studyMaterials.addAll(list(root, "studyMaterials", StudyMaterial.class));
        s.materialAnswers.addAll(list(root, "studyMaterialsAnswers", MaterialAnswer.class));
        s.examQuestions.addAll(list(root, "examQuestions", ExamQuestion.class));
        s.punches.addAll(list(root, "punches", Punch.class));
        s.leaves.addAll(list(root, "leaves", LeaveRecord.class));
        s.approvals.addAll(list(root, "approvals", Approval.class));
        s.dimissions.addAll(list(root, "dimissions", Dimission.class));
        s.performanceTargets.addAll(list(root, "performanceTargets", PerformanceTarget.class));
        s.printers.addAll(list(root, "printers", Printer.class));
        s.wages.addAll(list(root, "wages", Wage.class));
        s.courses.addAll(list(root, "courses", Course.class));
        s.standardKeys.addAll(list(root, "standardKeys", StandardKey.class));
        s.storageRecords.addAll(list(root, "storageRecords", StorageRecord.class));
        // a seeded SKU's last goods-in and purchase price are those of its latest goods-in record
        for (StorageRecord r : s.storageRecords) {
            for (Product p : s.products) {
                for (Sku k : p.skus) {
                    if (r.type == 1 && k.id == r.skuId && (k.lastEnterTime == null || k.lastEnterTime.compareTo(r.createTime) <= 0)) {
                        k.lastEnterTime = r.createTime;
                        k.purchasePrice = r.price;
                    }
                }
            }
        }
        return s;
    }

    private static <T> List<T> list(JsonObject root, String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonArray array = root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
        for (JsonElement el : array) {
            JsonObject o = el.getAsJsonObject().deepCopy();
            if (o.has("dayOffset")) {
                LocalDate day = LocalDate.now().plusDays(o.remove("dayOffset").getAsLong());
                JsonElement time = o.remove("time");
                o.addProperty("createTime", day + " " + (time == null ? "09:00:00" : time.getAsString()));
            }
            if (o.has("monthOffset")) {
                YearMonth month = YearMonth.now().plusMonths(o.remove("monthOffset").getAsLong());
                o.addProperty("month", month.format(DateTimeFormatter.ofPattern("yyyyMM")));
            }
            out.add(StandInServer.GSON.fromJson(o, type));
        }
        return out;
    }

    // ---- lookups and tokens ----

    public synchronized Employee employeeByPhone(String phone) {
        for (Employee e : employees.values()) {
            if (e.phone != null && e.phone.equals(phone)) {
                return e;
            }
        }
        return null;
    }

    public synchronized Employee employeeForToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : employees.get(id);
    }

    public synchronized String issueToken(long employeeId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, employeeId);
        return token;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeAllTokens() {
        tokens.clear();
    }

    // ---- read-only views for tests ----

    public synchronized Map<Long, Company> companies() {
        return Collections.unmodifiableMap(companies);
    }

    public synchronized Map<Long, Store> stores() {
        return Collections.unmodifiableMap(stores);
    }

    public synchronized Map<Integer, Position> positions() {
        return Collections.unmodifiableMap(positions);
    }

    public synchronized Map<Long, Employee> employees() {
        return Collections.unmodifiableMap(employees);
    }

    public synchronized List<Message> messages() {
        return Collections.unmodifiableList(messages);
    }

    public synchronized List<Order> orders() {
        return Collections.unmodifiableList(orders);
    }

    public synchronized List<Customer> customers() {
        return Collections.unmodifiableList(customers);
    }

    public synchronized List<Bill> bills() {
        return Collections.unmodifiableList(bills);
    }

    public synchronized List<Product> products() {
        return Collections.unmodifiableList(products);
    }

    public synchronized List<MenuEntry> menu() {
        return Collections.unmodifiableList(menu);
    }

    /** name in the URL → uploaded file */
    public synchronized Map<String, StoredFile> files() {
        return Collections.unmodifiableMap(files);
    }

    public synchronized List<ExamAnswer> examAnswers() {
        return Collections.unmodifiableList(examAnswers);
    }

    public synchronized List<Punch> punches() {
        return Collections.unmodifiableList(punches);
    }

    public synchronized List<PunchPatch> punchPatches() {
        return Collections.unmodifiableList(punchPatches);
    }

    public synchronized List<LeaveRecord> leaves() {
        return Collections.unmodifiableList(leaves);
    }

    public synchronized List<Approval> approvals() {
        return Collections.unmodifiableList(approvals);
    }

    public synchronized List<Dimission> dimissions() {
        return Collections.unmodifiableList(dimissions);
    }

    public synchronized List<Resignation> resignations() {
        return Collections.unmodifiableList(resignations);
    }

    /** token → employee id */
    public synchronized Map<String, Long> tokens() {
        return Collections.unmodifiableMap(tokens);
    }

    public synchronized List<StorageRecord> storageRecords() {
        return Collections.unmodifiableList(storageRecords);
    }

    public synchronized List<StockCheck> stockChecks() {
        return Collections.unmodifiableList(stockChecks);
    }
}
