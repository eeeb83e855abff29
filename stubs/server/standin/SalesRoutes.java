// Stand-in for the app's backend, used by tests and the start example.
// Sales and billing endpoints: storeInfo/findStorePriceRatio, product/queryList, product/getProductById,
// customerInfo/queryList, omsOrder/addOrder, getOrderDetail, queryList, cancelOrder, editOrder, printOrder.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;
import standin.StandInServer.Fail;
import standin.StandInState.Customer;
import standin.StandInState.Option;
import standin.StandInState.Order;
import standin.StandInState.OrderLine;
import standin.StandInState.PriceRatio;
import standin.StandInState.Product;
import standin.StandInState.Sku;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SalesRoutes {
    private SalesRoutes() {
    }

    static void register(StandInServer server) {
        server.get("storeInfo/findStorePriceRatio", SalesRoutes::priceRatio);
        server.get("product/queryList", SalesRoutes::queryProducts);
        server.get("product/getProductById", SalesRoutes::productById);
        server.post("omsOrder/addOrder", c -> saveOrder(c, null));
        server.post("omsOrder/editOrder", c -> saveOrder(c, order(c.state, c.json().get("omsOrderId"))));
        server.get("omsOrder/getOrderDetail", c -> detail(c.state, order(c.state, c.longParam("orderId"))));
        server.get("omsOrder/queryList", SalesRoutes::queryOrders);
        server.get("omsOrder/cancelOrder", SalesRoutes::cancelOrder);
        server.get("omsOrder/printOrder", SalesRoutes::printOrder);
    }

    static Object priceRatio(Call c) {
        long companyId = Long.parseLong(c.required("companyId"));
        for (PriceRatio r : c.state.priceRatios) {
            if (r.companyId == companyId) {
                return r;
            }
        }
        throw new Fail("未设置价格比例");
    }

    /** The store's products on sale whose style no. starts with productSn. */
    static Object queryProducts(Call c) {
        String sn = c.param("productSn");
        List<Object> rows = new ArrayList<>();
        for (Product p : c.state.products) {
            if (p.companyId == c.longParam("companyId", p.companyId) && p.storeId == c.longParam("storeId", p.storeId)
                    && p.state == c.intParam("state", p.state) && (sn == null || p.productSn.startsWith(sn))) {
                rows.add(section(p));
            }
        }
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    static Map<String, Object> section(Product p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("companyId", p.companyId);
        m.put("storeId", p.storeId);
        m.put("productSn", p.productSn);
        m.put("categoryName", p.categoryName);
        m.put("slideImg", p.slideImg);
        m.put("state", p.state);
        // the lowest SKU price and the SKUs' stock, for the goods dialog while no SKU is picked
        m.put("showPrice", p.skus.stream().map(s -> s.price).min(Long::compare).orElse(null));
        m.put("quantity", p.skus.stream().mapToLong(s -> s.quantity).sum());
        return m;
    }

    static Object productById(Call c) {
        Product p = product(c.state, c.longParam("productId"));
        long stock = 0;
        for (Sku s : p.skus) {
            stock += s.quantity;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("product", section(p));
        m.put("quantity", stock);
        m.put("productSpecArray", p.skus);
        List<Object> standards = new ArrayList<>();
        standards.add(standard("颜色", "s2", p.colors));
        standards.add(standard("尺码", "s3", p.sizes));
        m.put("standardArray", standards);
        return m;
    }

    static Map<String, Object> standard(String k, String ks, List<Option> v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("k", k);
        m.put("k_s", ks);
        m.put("v", v);
        return m;
    }

    /**
     * OrderReq → a new order (edit == null) or the edited one: the old lines go back to stock, the new ones are
     * taken from it (refused beyond stock), totals in cents; the customer's balance stays (only a payment records a
     * debt). A custom price puts the order under audit (auditType 1, auditState 0) and files an order approval.
     */
    static Object saveOrder(Call c, Order edit) {
        JsonObject req = c.json();
        if (edit != null && edit.state != 0) {
            throw new Fail("订单已" + (edit.state == -1 ? "作废" : "付款") + "，不能修改");
        }
        JsonArray lines = req.has("omsOrderItemList") && req.get("omsOrderItemList").isJsonArray()
                ? req.getAsJsonArray("omsOrderItemList") : new JsonArray();
        if (lines.size() == 0) {
            throw new Fail("请添加商品");
        }
        Customer customer = customer(c.state, edit != null ? edit.customerId : longOf(req.get("customerId")));
        if (edit != null) {
            restore(c.state, edit);
        }
        List<OrderLine> items = new ArrayList<>();
        try {
            for (JsonElement el : lines) {
                JsonObject o = el.getAsJsonObject();
                long skuId = longOf(o.get("productSkuId"));
                int qty = o.get("productQuantity").getAsInt();
                Product p = null;
                Sku sku = null;
                for (Product pr : c.state.products) {
                    for (Sku s : pr.skus) {
                        if (s.id == skuId) {
                            p = pr;
                            sku = s;
                        }
                    }
                }
                if (sku == null) {
                    throw new Fail("商品不存在: " + skuId);
                }
                if (qty <= 0 || qty > sku.quantity) {
                    throw new Fail(p.productSn + " 库存不足");
                }
                sku.quantity -= qty;
                OrderLine l = new OrderLine();
                l.productSkuId = skuId;
                l.productId = p.id;
                l.productSn = p.productSn;
                l.productPic = sku.skuImg != null ? sku.skuImg : p.slideImg;
                l.productCategoryName = p.categoryName;
                l.color = name(p.colors, sku.s2);
                l.size = name(p.sizes, sku.s3);
                l.productQuantity = qty;
                l.productPrice = o.get("productPrice").getAsLong();
                l.purchasePrice = sku.price;
                l.customizePriceFlag = o.has("customizePriceFlag") && o.get("customizePriceFlag").getAsBoolean();
                items.add(l);
            }
        } catch (Fail f) {
            for (OrderLine l : items) {
                sku(c.state, l.productSkuId).quantity += l.productQuantity;
            }
            if (edit != null) {
                take(c.state, edit);
            }
            throw f;
        }
        Order o = edit;
        if (o == null) {
            o = new Order();
            o.id = c.state.orders.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            o.orderSn = String.format("SO%04d", o.id);
            o.companyId = c.employee.companyId;
            o.storeId = c.employee.storeId;
            o.employeeId = c.employee.id;
            o.customerId = customer.id;
            o.customerName = customer.name;
            o.customerPhone = customer.phone;
            o.createTime = StandInServer.now();
            c.state.orders.add(o);
        } else {
            o.modifyNum++;
        }
        o.items = items;
        o.priceLevel = req.has("priceLevel") && !req.get("priceLevel").isJsonNull() ? req.get("priceLevel").getAsInt() : 5;
        o.productQuantity = 0;
        o.totalAmount = 0;
        boolean custom = false;
        for (OrderLine l : items) {
            o.productQuantity += l.productQuantity;
            o.totalAmount += l.productPrice * l.productQuantity;
            custom |= l.customizePriceFlag;
        }
        o.payAmount = o.totalAmount;
        o.auditType = custom ? 1 : 0;
        o.auditState = custom ? 0 : 1;
        AuditRoutes.submitOrder(c.state, c.employee, o);
        return detail(c.state, o);
    }

    /** Voids the order: its lines go back to stock; a paid order gives back what its payment left owing. */
    static Object cancelOrder(Call c) {
        Order o = order(c.state, c.longParam("orderId"));
        if (o.state == -1) {
            throw new Fail("订单已作废");
        }
        if (o.state == 1 && o.debt() > 0) {
            Customer k = customer(c.state, o.customerId);
            k.balance += o.debt();
            ClientRoutes.bill(c, k, 3, o.id, o.payAmount, o.paidAmount).payType = o.payType;
        }
        restore(c.state, o);
        o.state = -1;
        AuditRoutes.submitOrder(c.state, c.employee, o);
        return detail(c.state, o);
    }

    static Object printOrder(Call c) {
        Order o = order(c.state, c.longParam("orderId"));
        long printId = Long.parseLong(c.required("printId"));
        if (c.state.printers.stream().noneMatch(p -> p.id == printId && p.storeId == o.storeId)) {
            throw new Fail("打印机不存在");
        }
        o.printNum += c.intParam("printTime", 1);
        return null;
    }

    /** The store's orders; state "" = all, auditState "0" = under audit; keyWords in order no., name or phone. */
    static Object queryOrders(Call c) {
        Integer state = c.intParam("state");
        Integer audit = c.intParam("auditState");
        String key = c.param("keyWords");
        List<Object> rows = new ArrayList<>();
        for (int i = c.state.orders.size() - 1; i >= 0; i--) {
            Order o = c.state.orders.get(i);
            if (o.companyId == c.longParam("companyId", o.companyId) && o.storeId == c.longParam("storeId", o.storeId)
                    && (state == null || o.state == state) && (audit == null || (o.auditType == 1 && o.auditState == audit))
                    && (key == null || o.orderSn.contains(key) || o.customerName.contains(key) || o.customerPhone.contains(key))) {
                rows.add(omsOrder(o, true));
            }
        }
        return StandInServer.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
    }

    static Map<String, Object> detail(StandInState s, Order o) {
        Customer cu = customer(s, o.customerId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", cu.id);
        info.put("name", cu.name);
        info.put("phone", cu.phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerInfo", info);
        m.put("omsOrder", omsOrder(o, false));
        m.put("omsOrderItemList", lines(o));
        return m;
    }

    static Map<String, Object> omsOrder(Order o, boolean withItems) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderSn", o.orderSn);
        m.put("companyId", o.companyId);
        m.put("storeId", o.storeId);
        m.put("employeeId", o.employeeId);
        m.put("customerId", o.customerId);
        m.put("customerName", o.customerName);
        m.put("customerPhone", o.customerPhone);
        m.put("orderType", o.orderType);
        m.put("state", o.state);
        m.put("productQuantity", o.productQuantity);
        m.put("totalAmount", o.totalAmount);
        m.put("payAmount", o.payAmount);
        m.put("paidAmount", o.paidAmount);
        m.put("debtAmount", o.debt());
        m.put("priceLevel", o.priceLevel);
        m.put("auditType", o.auditType);
        m.put("auditState", o.auditState);
        m.put("printNum", o.printNum);
        m.put("modifyNum", o.modifyNum);
        m.put("createTime", o.createTime);
        if (withItems) {
            m.put("omsOrderItemList", lines(o));
        }
        return m;
    }

    static List<Object> lines(Order o) {
        List<Object> out = new ArrayList<>();
        for (OrderLine l : o.items) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.id);
            m.put("orderSn", o.orderSn);
            m.put("productId", l.productId);
            m.put("productSkuId", l.productSkuId);
            m.put("productSn", l.productSn);
            m.put("productPic", l.productPic);
            m.put("productCategoryName", l.productCategoryName);
            m.put("productQuantity", l.productQuantity);
            m.put("productPrice", l.productPrice);
            m.put("totalAmount", l.productPrice * l.productQuantity);
            m.put("priceLevel", o.priceLevel);
            m.put("customizePriceFlag", l.customizePriceFlag);
            Map<String, Object> spec = new LinkedHashMap<>();
            spec.put("color", l.color);
            spec.put("size", l.size);
            m.put("productSpec", StandInServer.GSON.toJson(spec));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("purchasePrice", l.purchasePrice);
            m.put("productSpecDetail", detail);
            out.add(m);
        }
        return out;
    }

    static void restore(StandInState s, Order o) {
        for (OrderLine l : o.items) {
            sku(s, l.productSkuId).quantity += l.productQuantity;
        }
    }

    static void take(StandInState s, Order o) {
        for (OrderLine l : o.items) {
            sku(s, l.productSkuId).quantity -= l.productQuantity;
        }
    }

    static String name(List<Option> options, int id) {
        for (Option op : options) {
            if (op.id == id) {
                return op.name;
            }
        }
        return null;
    }

    static long longOf(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            throw new Fail("请选择顾客");
        }
        return e.getAsLong();
    }

    static Sku sku(StandInState s, long id) {
        for (Product p : s.products) {
            for (Sku k : p.skus) {
                if (k.id == id) {
                    return k;
                }
            }
        }
        throw new Fail("商品不存在: " + id);
    }

    static Product product(StandInState s, Long id) {
        for (Product p : s.products) {
            if (id != null && p.id == id) {
                return p;
            }
        }
        throw new Fail("商品不存在");
    }

    static Customer customer(StandInState s, long id) {
        for (Customer cu : s.customers) {
            if (cu.id == id) {
                return cu;
            }
        }
        throw new Fail("客户不存在");
    }

    static Order order(StandInState s, Object id) {
        Long key = id instanceof JsonElement ? (((JsonElement) id).isJsonNull() ? null : ((JsonElement) id).getAsLong()) : (Long) id;
        for (Order o : s.orders) {
            if (key != null && o.id == key) {
                return o;
            }
        }
        throw new Fail("订单不存在");
    }
}
