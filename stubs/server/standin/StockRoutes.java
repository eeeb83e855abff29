// Stand-in for the app's backend, used by tests and the start example.
// Stock endpoints: productStandardKey/queryList, product/getProductSn, productSpec/queryList,
// storageRecord/addStockList|queryList|storageCheck|addRejectsStock, menuInfo/judgePerKeyPermission,
// upload/ossProductImg, omsOrder/returnOrder. Products and their SKUs are the ones
// SalesRoutes serves (product/queryList, product/getProductById, storeInfo/findStorePriceRatio); customers and
// their statements are ClientRoutes'.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Customer;
import standin.StandInState.Option;
import standin.StandInState.Order;
import standin.StandInState.OrderLine;
import standin.StandInState.Product;
import standin.StandInState.Sku;
import standin.StandInState.StandardKey;
import standin.StandInState.StockCheck;
import standin.StandInState.StorageRecord;
import standin.StandInState.Store;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StockRoutes {
    private StockRoutes() {
    }

    static void register(StandInServer server) {
        server.get("productStandardKey/queryList", StockRoutes::standardKeys);
        server.get("product/getProductSn", StockRoutes::productSn);
        server.get("productSpec/queryList", StockRoutes::specList);
        server.post("storageRecord/addStockList", StockRoutes::addStockList);
        server.get("storageRecord/queryList", StockRoutes::storageRecords);
        server.post("storageRecord/storageCheck", StockRoutes::storageCheck);
        server.post("storageRecord/addRejectsStock", StockRoutes::addRejectsStock);
        server.get("menuInfo/judgePerKeyPermission", StockRoutes::judgePerKeyPermission);
        server.post("upload/ossProductImg", StockRoutes::ossProductImg);
        server.post("omsOrder/returnOrder", StockRoutes::returnOrder);
    }

    /** standardId 1 categories, 2 colours, 3 sizes of the company → ArrayList of StandardResp. */
    static Object standardKeys(Call c) {
        int standardId = c.intParam("standardId", 0);
        String name = c.param("specName");
        List<Object> out = new ArrayList<>();
        synchronized (c.state) {
            List<StandardKey> keys = new ArrayList<>(c.state.standardKeys);
            keys.sort(Comparator.comparingInt(k -> k.sort));
            for (StandardKey k : keys) {
                if (k.companyId == c.employee.companyId && k.standardId == standardId && k.state == 1
                        && (name == null || k.specName.contains(name))) {
                    out.add(k);
                }
            }
        }
        return out;
    }

    /** A new productSn not used in the store: K + date + running number. */
    static Object productSn(Call c) {
        long storeId = c.longParam("storeId", c.employee.storeId);
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        synchronized (c.state) {
            for (int n = 1; ; n++) {
                String sn = "K" + day + String.format("%03d", n);
                if (product(c.state, storeId, sn) == null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("productSn", sn);
                    return m;
                }
            }
        }
    }

    /**
     * SKUs with stock info → page of ProductGoodsResp. Filters: storeId ("" = every store of the company),
     * categoryId, colorId, sizeId, productSn (contains). Sorts "1" newest/most first, "0" the reverse.
     */
    static Object specList(Call c) {
        Long storeId = c.longParam("storeId");
        Long categoryId = c.longParam("categoryId");
        Integer colorId = c.intParam("colorId");
        Integer sizeId = c.intParam("sizeId");
        String sn = c.param("productSn");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (c.state) {
            for (Product p : c.state.products) {
                Store store = c.state.stores.get(p.storeId);
                if (store == null || p.companyId != c.employee.companyId || p.state != 1
                        || (storeId != null && p.storeId != storeId)
                        || (categoryId != null && !categoryId.equals(p.categoryId))
                        || (sn != null && !p.productSn.contains(sn.trim()))) {
                    continue;
                }
                for (Sku s : p.skus) {
                    if ((colorId == null || colorId == s.s2) && (sizeId == null || sizeId == s.s3)) {
                        rows.add(goods(p, s, store));
                    }
                }
            }
        }
        sort(rows, c.param("checkSortType"), "lastCheckTime");
        sort(rows, c.param("quantitySortType"), "quantity");
        sort(rows, c.param("replenishSortType"), "lastEnterTime");
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** GoodsInfoReq: the product (new or found by productSn), per row its SKU's stock goes up and a record is written. */
    static Object addStockList(Call c) {
        JsonObject req = c.json();
        String sn = str(req, "productSn");
        JsonArray items = req.has("storageItemList") && req.get("storageItemList").isJsonArray()
                ? req.getAsJsonArray("storageItemList") : new JsonArray();
        if (sn == null || sn.trim().isEmpty()) {
            throw new Fail("请输入款号");
        }
        if (items.size() == 0) {
            throw new Fail("请添加商品");
        }
        long storeId = num(req, "storeId", c.employee.storeId);
        String now = StandInServer.now();
        synchronized (c.state) {
            Product p = product(c.state, storeId, sn.trim());
            if (p == null) {
                p = new Product();
                p.id = c.state.products.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
                p.companyId = num(req, "companyId", c.employee.companyId);
                p.storeId = storeId;
                p.productSn = sn.trim();
                p.createTime = now;
                c.state.products.add(p);
            }
            p.categoryId = req.has("categoryId") && !req.get("categoryId").isJsonNull() ? req.get("categoryId").getAsLong() : p.categoryId;
            p.categoryName = str(req, "categoryName") != null ? str(req, "categoryName") : p.categoryName;
            p.brandName = str(req, "brandName") != null ? str(req, "brandName") : p.brandName;
            p.remark = str(req, "remark");
            p.mainImg = str(req, "mainImg") != null ? str(req, "mainImg") : p.mainImg;
            for (JsonElement el : items) {
                JsonObject it = el.getAsJsonObject();
                int colorId = (int) num(it, "colorId", 0);
                int sizeId = (int) num(it, "sizeId", 0);
                int count = (int) num(it, "productNum", 0);
                if (colorId == 0 || sizeId == 0 || count <= 0) {
                    throw new Fail("商品信息不完整");
                }
                option(p.colors, colorId, str(it, "colorName"));
                option(p.sizes, sizeId, str(it, "sizeName"));
                Sku sku = null;
                for (Sku s : p.skus) {
                    if (s.s2 == colorId && s.s3 == sizeId) {
                        sku = s;
                    }
                }
                if (sku == null) {
                    sku = new Sku();
                    sku.id = nextSkuId(c.state);
                    sku.s2 = colorId;
                    sku.s3 = sizeId;
                    // a new SKU sells at the item's price the app sends
                    sku.price = num(it, "price", 0);
                    p.skus.add(sku);
                }
                sku.purchasePrice = num(it, "price", sku.purchasePrice);
                if (str(it, "productPic") != null) {
                    sku.skuImg = str(it, "productPic");
                }
                sku.quantity += count;
                sku.lastEnterTime = now;
                record(c, storeId, sku, count, sku.purchasePrice, 1, now);
            }
        }
        return null;
    }

    /** Storage records of the store → page of GoodsResp; employeeId, startTime..endTime, type narrow; sortType 1 newest first. */
    static Object storageRecords(Call c) {
        long storeId = c.longParam("storeId", c.employee.storeId);
        Long employeeId = c.longParam("employeeId");
        Integer type = c.intParam("type");
        String start = c.param("startTime");
        String end = c.param("endTime");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (c.state) {
            for (StorageRecord r : c.state.storageRecords) {
                if (r.storeId != storeId || (employeeId != null && r.employeeId != employeeId)
                        || (type != null && r.type != type)
                        || (start != null && r.createTime.compareTo(start) < 0)
                        || (end != null && r.createTime.compareTo(end) > 0)) {
                    continue;
                }
                Product p = productOfSku(c.state, r.skuId);
                Sku s = p == null ? null : sku(p, r.skuId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("companyId", r.companyId);
                m.put("storeId", r.storeId);
                m.put("employeeId", r.employeeId);
                m.put("specId", r.skuId);
                m.put("productNum", r.productNum);
                m.put("price", r.price);
                m.put("type", r.type);
                m.put("state", r.state);
                m.put("createTime", r.createTime);
                Map<String, Object> spec = new LinkedHashMap<>();
                if (s != null) {
                    spec.put("productSn", p.productSn);
                    spec.put("categoryName", p.categoryName);
                    spec.put("categoryId", p.categoryId);
                    spec.put("color", name(p.colors, s.s2));
                    spec.put("colorId", s.s2);
                    spec.put("size", name(p.sizes, s.s3));
                    spec.put("sizeId", s.s3);
                    spec.put("skuImg", s.skuImg);
                }
                m.put("productSpec", StandInServer.GSON.toJson(spec));
                rows.add(m);
            }
        }
        Comparator<Map<String, Object>> byTime = Comparator.comparing(m -> (String) m.get("createTime"));
        rows.sort("1".equals(c.param("sortType")) ? byTime.reversed() : byTime);
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    /** CheckGoodsReq: the SKU's quantity becomes the counted one; lastCheckTime now; the count is logged. */
    static Object storageCheck(Call c) {
        JsonObject req = c.json();
        Long quantity = req.has("quantity") && !req.get("quantity").isJsonNull() ? req.get("quantity").getAsLong() : null;
        if (quantity == null || quantity < 0) {
            throw new Fail("请输入数量");
        }
        synchronized (c.state) {
            long skuId = num(req, "productSpecId", 0);
            Product p = productOfSku(c.state, skuId);
            if (p == null) {
                throw new Fail("商品规格不存在");
            }
            Sku sku = sku(p, skuId);
            StockCheck check = new StockCheck();
            check.skuId = sku.id;
            check.employeeId = num(req, "employeeId", c.employee.id);
            check.before = sku.quantity;
            check.quantity = quantity;
            check.createTime = StandInServer.now();
            c.state.stockChecks.add(check);
            sku.quantity = quantity;
            sku.lastCheckTime = check.createTime;
        }
        return null;
    }

    /** RejectsGoodsInfoReq: the SKU of the product's colour × size loses productNum; a type 2 record is written. */
    static Object addRejectsStock(Call c) {
        JsonObject req = c.json();
        long productId = num(req, "productId", 0);
        int count = (int) num(req, "productNum", 0);
        if (count <= 0) {
            throw new Fail("请输入数量");
        }
        synchronized (c.state) {
            Sku sku = null;
            Product product = null;
            for (Product p : c.state.products) {
                if (p.id == productId) {
                    product = p;
                    for (Sku s : p.skus) {
                        if (s.s2 == num(req, "colorId", 0) && s.s3 == num(req, "sizeId", 0)) {
                            sku = s;
                        }
                    }
                }
            }
            if (sku == null) {
                throw new Fail("该款号没有此颜色尺码的库存");
            }
            if (sku.quantity < count) {
                throw new Fail("库存不足");
            }
            sku.quantity -= count;
            record(c, product.storeId, sku, count, sku.purchasePrice, 2, StandInServer.now());
        }
        return null;
    }

    /** perKey=ProductCheck: the store's manager (position 1) may count stock. */
    static Object judgePerKeyPermission(Call c) {
        String key = c.required("perKey");
        return "ProductCheck".equals(key) && c.employee.positionCode != null && c.employee.positionCode == 1;
    }

    /** One "product" file part → ArrayList of FileModel with its URL. */
    static Object ossProductImg(Call c) {
        return UploadRoutes.answer(c, UploadRoutes.store(c, "product", c.employee.id));
    }

    /** OrderReq with orderType 1: a paid return order; the goods go back into stock, the customer is credited (statement row 退货). */
    static Object returnOrder(Call c) {
        JsonObject req = c.json();
        JsonArray items = req.has("omsOrderItemList") && req.get("omsOrderItemList").isJsonArray()
                ? req.getAsJsonArray("omsOrderItemList") : new JsonArray();
        if (items.size() == 0) {
            throw new Fail("请选择退货商品");
        }
        synchronized (c.state) {
            Customer customer = customer(c.state, num(req, "customerId", 0));
            Order o = new Order();
            int count = 0;
            long amount = 0;
            for (JsonElement el : items) {
                JsonObject it = el.getAsJsonObject();
                long skuId = num(it, "productSkuId", 0);
                Product p = productOfSku(c.state, skuId);
                if (p == null) {
                    throw new Fail("商品规格不存在");
                }
                Sku sku = sku(p, skuId);
                int n = (int) num(it, "productQuantity", 0);
                if (n <= 0) {
                    throw new Fail("请输入数量");
                }
                sku.quantity += n;
                OrderLine line = new OrderLine();
                line.productSkuId = sku.id;
                line.productId = p.id;
                line.productSn = p.productSn;
                line.productPic = sku.skuImg;
                line.productCategoryName = p.categoryName;
                line.color = name(p.colors, sku.s2);
                line.size = name(p.sizes, sku.s3);
                line.productQuantity = n;
                line.productPrice = num(it, "productPrice", sku.price);
                line.purchasePrice = sku.purchasePrice;
                o.items.add(line);
                count += n;
                amount += n * line.productPrice;
            }
            o.id = c.state.orders.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            o.orderSn = String.format("RO%04d", o.id);
            o.companyId = num(req, "companyId", c.employee.companyId);
            o.storeId = num(req, "storeId", c.employee.storeId);
            o.employeeId = num(req, "employeeId", c.employee.id);
            o.customerId = customer.id;
            o.customerName = customer.name;
            o.customerPhone = customer.phone;
            o.orderType = 1;
            o.state = 1;
            o.priceLevel = (int) num(req, "priceLevel", o.priceLevel);
            o.productQuantity = count;
            o.totalAmount = amount;
            o.payAmount = amount;
            o.paidAmount = amount;
            o.createTime = StandInServer.now();
            c.state.orders.add(o);
            customer.balance += amount;
            ClientRoutes.bill(c, customer, 2, o.id, amount, 0);
            return null;
        }
    }

    // ---- helpers (called with the state locked) ----

    private static Map<String, Object> goods(Product p, Sku s, Store store) {
        Map<String, Object> spec = new LinkedHashMap<>();
        spec.put("brandName", p.brandName);
        spec.put("categoryName", p.categoryName);
        spec.put("color", name(p.colors, s.s2));
        spec.put("size", name(p.sizes, s.s3));
        spec.put("productSn", p.productSn);
        spec.put("s2", s.s2);
        spec.put("s3", s.s3);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("productId", p.id);
        m.put("companyId", p.companyId);
        m.put("storeId", p.storeId);
        m.put("storeName", store.name);
        m.put("productSn", p.productSn);
        m.put("categoryId", p.categoryId);
        m.put("categoryName", p.categoryName);
        m.put("productSpec", StandInServer.GSON.toJson(spec));
        m.put("purchasePrice", s.purchasePrice);
        m.put("quantity", s.quantity);
        m.put("skuImg", s.skuImg);
        m.put("mainImg", p.mainImg);
        m.put("lastEnterTime", s.lastEnterTime);
        m.put("lastCheckTime", s.lastCheckTime);
        m.put("state", p.state);
        return m;
    }

    /** sortType "1" descending, "0" ascending, anything else leaves the order; nulls last. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void sort(List<Map<String, Object>> rows, String sortType, String field) {
        if (!"1".equals(sortType) && !"0".equals(sortType)) {
            return;
        }
        Comparator<Comparable> order = "1".equals(sortType) ? Comparator.reverseOrder() : Comparator.naturalOrder();
        rows.sort(Comparator.comparing(m -> (Comparable) m.get(field), Comparator.nullsLast(order)));
    }

    private static void record(Call c, long storeId, Sku sku, int count, long price, int type, String now) {
        StorageRecord r = new StorageRecord();
        r.id = c.state.storageRecords.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        r.companyId = c.employee.companyId;
        r.storeId = storeId;
        r.employeeId = c.employee.id;
        r.skuId = sku.id;
        r.productNum = count;
        r.price = price;
        r.type = type;
        r.createTime = now;
        c.state.storageRecords.add(r);
    }

    /** Adds the colour or size to the product's choices when it is new, under the name the request gives. */
    private static void option(List<Option> options, int id, String name) {
        for (Option o : options) {
            if (o.id == id) {
                return;
            }
        }
        Option o = new Option();
        o.id = id;
        o.name = name;
        options.add(o);
    }

    private static String name(List<Option> options, int id) {
        for (Option o : options) {
            if (o.id == id) {
                return o.name;
            }
        }
        return null;
    }

    private static Product product(StandInState s, long storeId, String sn) {
        for (Product p : s.products) {
            if (p.storeId == storeId && p.productSn.equals(sn)) {
                return p;
            }
        }
        return null;
    }

    private static Product productOfSku(StandInState s, long skuId) {
        for (Product p : s.products) {
            if (sku(p, skuId) != null) {
                return p;
            }
        }
        return null;
    }

    private static Sku sku(Product p, long skuId) {
        for (Sku sku : p.skus) {
            if (sku.id == skuId) {
                return sku;
            }
        }
        return null;
    }

    private static long nextSkuId(StandInState s) {
        long max = 0;
        for (Product p : s.products) {
            for (Sku sku : p.skus) {
                max = Math.max(max, sku.id);
            }
        }
        return max + 1;
    }

    private static Customer customer(StandInState s, long id) {
        for (Customer cu : s.customers) {
            if (cu.id == id) {
                return cu;
            }
        }
        throw new Fail("客户不存在");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static long num(JsonObject o, String key, long fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : fallback;
    }
}
