/*
 * Rebuilds the billing edit screen from a loaded order. It fills the fragment's order request
 * header from stored base info and the order, and shows the customer's phone, name and price
 * level. Each loaded item becomes two parallel entries: an OrderInfo row for the product adapter
 * and an OrderItem for the request. Both lists are filled in the same loop and order, which lets
 * other handlers address a line by one index in both. A null result leaves the screen and the
 * request untouched.
 */
package app.billing.ui;

import android.content.Context;
import android.widget.TextView;

import app.data.session.UserInfoStore;
import app.util.UiHelpers;
import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo;
import com.fennovo.fish.sharkapp.models.reqs.OrderItem;
import com.fennovo.fish.sharkapp.models.reqs.OrderReq;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;
import com.fennovo.fish.sharkapp.models.resps.OmsOrder;
import com.fennovo.fish.sharkapp.models.resps.OmsOrderItem;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSpecDetail;
import com.fennovo.fish.sharkapp.models.resps.ProductSubSpec;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;

import java.util.ArrayList;

public final class OrderLoadedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public final StorePriceObserver observer;

            public OrderLoadedHandler(StorePriceObserver observer) {
                super(1);
                this.observer = observer;
            }

            /**
             * The result is what getOrderDetail delivers; the handler reaches the fragment through
             * the StorePriceObserver that created it.
             */
            @Override
            public Object invoke(Object orderResultResp) {
                OrderResultResp orderResultResp2 = (OrderResultResp) orderResultResp;
                if (orderResultResp2 != null) {
                    UserInfoStore userInfoStore = UserInfoStore.INSTANCE;
                    Context requireContext = this.observer.fragment.requireContext();
                    // Company, store and employee ids come from the base info held by
                    // UserInfoStore, not from the loaded order.
                    BaseInfoResp loadBaseInfo = userInfoStore.loadBaseInfo(requireContext);
                    OrderReq orderReq = this.observer.fragment.orderReq;
                    orderReq.setCompanyId(Long.valueOf(loadBaseInfo.getCompanyId()));
                    orderReq.setStoreId(loadBaseInfo.getStoreId());
                    orderReq.setEmployeeId(loadBaseInfo.getId());
                    orderReq.setOrderType(Integer.valueOf(0));
                    OmsOrder omsOrder = orderResultResp2.getOmsOrder();
                    // Customer, price level and order id are copied from the order header; each
                    // becomes null when the result has no header.
                    orderReq.setCustomerId(omsOrder != null ? omsOrder.getCustomerId() : null);
                    OmsOrder omsOrder2 = orderResultResp2.getOmsOrder();
                    orderReq.setPriceLevel(omsOrder2 != null ? Integer.valueOf(omsOrder2.getPriceLevel()) : null);
                    OmsOrder omsOrder3 = orderResultResp2.getOmsOrder();
                    orderReq.setOmsOrderId(omsOrder3 != null ? omsOrder3.getId() : null);
                    // A fresh empty list replaces any earlier items, so reloading an order does
                    // not append its lines twice; the loop below fills it.
                    orderReq.setOmsOrderItemList(new ArrayList<OrderItem>());
                    BillingEditFragment billingEditFragment = this.observer.fragment;
                    TextView tvLabel = (TextView) billingEditFragment._$_findCachedViewById(ViewIds.tv_phone);
                    // The phone line is written as a fixed prefix followed by the customer phone,
                    // which is null when the header is missing.
                    StringBuilder phoneBuilder = UiHelpers.startBuilderFromText(tvLabel, "tv_phone", "电话：");
                    OmsOrder omsOrder4 = orderResultResp2.getOmsOrder();
                    UiHelpers.appendToView(phoneBuilder, omsOrder4 != null ? omsOrder4.getCustomerPhone() : null, tvLabel);
                    TextView textView = (TextView) billingEditFragment._$_findCachedViewById(ViewIds.tv_name);
                    OmsOrder omsOrder5 = orderResultResp2.getOmsOrder();
                    textView.setText(omsOrder5 != null ? omsOrder5.getCustomerName() : null);
                    OmsOrder omsOrder6 = orderResultResp2.getOmsOrder();
                    // without an order the lowest price level (5) is used
                    int priceLevel = omsOrder6 != null ? omsOrder6.getPriceLevel() : 5;
                    TextView tvLabel2 = (TextView) billingEditFragment._$_findCachedViewById(ViewIds.tv_client_level);
                    UiHelpers.appendToView(UiHelpers.startBuilderFromText(tvLabel2, "tv_client_level", "价格等级："),
                            billingEditFragment.getPriceTypes()[priceLevel - 1], tvLabel2);
                    TextView tvLabel3 = (TextView) billingEditFragment._$_findCachedViewById(ViewIds.tv_client_level);
                    // The level is kept as the view's tag, the same place PriceTypeClickListener
                    // writes a newly chosen level.
                    tvLabel3.setTag(Integer.valueOf(priceLevel));
                    ArrayList<OrderInfo> arrayList = new ArrayList<>();
                    Iterable omsOrderItemList = orderResultResp2.getOmsOrderItemList();
                    if (omsOrderItemList != null) {
                        for (OmsOrderItem omsOrderItem : (Iterable<OmsOrderItem>) omsOrderItemList) {
                            // Each item's productSpec is a JSON string parsed with Gson into a
                            // ProductSubSpec, which supplies the color and size shown on the row.
                            ProductSubSpec productSubSpec = billingEditFragment.getGson().fromJson(omsOrderItem.getProductSpec(), ProductSubSpec.class);
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setMainImg(omsOrderItem.getProductPic());
                            orderInfo.setProductSn(omsOrderItem.getProductSn());
                            orderInfo.setColor(productSubSpec.getColor());
                            orderInfo.setSize(productSubSpec.getSize());
                            orderInfo.setCustomFlag(omsOrderItem.isCustomizePriceFlag());
                            ProductSpecDetail productSpecDetail = omsOrderItem.getProductSpecDetail();
                            long j = 0;
                            Long purchasePrice;
                            long unitPrice;
                            // The purchase price serves as the unit price; a missing spec detail
                            // or price gives 0.
                            if (productSpecDetail != null && (purchasePrice = productSpecDetail.getPurchasePrice()) != null) {
                                unitPrice = purchasePrice;
                            } else {
                                unitPrice = 0L;
                            }
                            orderInfo.setUnitPrice(unitPrice);
                            Float priceByLevel = billingEditFragment.getPriceByLevel(omsOrderItem.getPriceLevel());
                            ProductSpecDetail productSpecDetail2 = omsOrderItem.getProductSpecDetail();
                            Long purchasePrice2;
                            if (productSpecDetail2 != null) {
                                purchasePrice2 = productSpecDetail2.getPurchasePrice();
                            } else {
                                purchasePrice2 = null;
                            }
                            // The show price is the level factor times the purchase price, cut to
                            // a whole number: a factor of 0.8 and a price of 1250 give 1000. If
                            // either value is missing, the show price is 0.
                            orderInfo.setShowPrice(priceByLevel != null && purchasePrice2 != null ? (long) (priceByLevel.floatValue() * purchasePrice2.longValue()) : 0L);
                            if (omsOrderItem.isCustomizePriceFlag()) {
                                // Custom-priced items keep productPrice divided by 100 with
                                // integer division, so 2550 becomes 25; other items get 0.
                                j = omsOrderItem.getProductPrice() / 100;
                            }
                            orderInfo.setCustomPrice(j);
                            orderInfo.setQuantity(omsOrderItem.getProductQuantity());
                            orderInfo.setProductSkuId(omsOrderItem.getProductSkuId());
                            orderInfo.setLevelType(omsOrderItem.getPriceLevel());
                            arrayList.add(orderInfo);
                            ArrayList<OrderItem> omsOrderItemList2 = billingEditFragment.orderReq.getOmsOrderItemList();
                            if (omsOrderItemList2 != null) {
                                OrderItem orderItem = new OrderItem();
                                orderItem.setCustomizePriceFlag(omsOrderItem.isCustomizePriceFlag());
                                // The request item keeps the raw productPrice, not the divided
                                // custom price, which is why OrderItemUpdater multiplies by 100
                                // when writing a custom price back.
                                orderItem.setProductPrice(omsOrderItem.getProductPrice());
                                orderItem.setProductQuantity(omsOrderItem.getProductQuantity());
                                orderItem.setProductSkuId(omsOrderItem.getProductSkuId());
                                omsOrderItemList2.add(orderItem);
                            }
                        }
                    }
                    // The rows go to the adapter before the total is refreshed, so the display and
                    // the total both use the rebuilt lists.
                    billingEditFragment.getProductAdapter().setItems(arrayList);
                    billingEditFragment.refreshTotalPrice();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
