package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.sales.OrderResultFragment;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.ShopCartDialog;
import standin.StandInState;

public class SalesTest extends AppTest {
    @Test
    public void salesOrderForAClientTakesTheStockAndIsPaid() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        View screen = twoWhiteShirtsForZhouMin(main);
        // Two pieces come to 398 yuan, stored below as 39800.
        assertEquals("398", text(screen, R.id.tv_price));
        // submit, confirm, the order result
        submit(main, screen);
        StandInState.Order order = server.state().orders().get(server.state().orders().size() - 1);
        assertEquals("开单编号：" + order.orderSn, text(main, R.id.tv_order_number));
        assertEquals("订单金额：398", text(main, R.id.tv_order_price));
        assertEquals(4, order.customerId);
        assertEquals(2, order.productQuantity);
        assertEquals(39800, order.totalAmount);
        assertEquals(0, order.state);
        // The first SKU's stock falls from 10 to 8 when the order is placed, before any payment.
        assertEquals(8, server.state().products().get(0).skus.get(0).quantity);
        // only a payment records a debt: the new order leaves 周敏's 50 owed, and so does paying it in full
        assertEquals(-5000, customer(4).balance);
        shown(main).requireView().findViewById(R.id.btn_pay).performClick();
        payOrder(main, false, "398");
        // The test holds the order object itself and waits for its state to become 1.
        waitUntil("the payment", () -> order.state == 1);
        assertEquals(-5000, customer(4).balance);
        StandInState.Bill bill = server.state().bills().get(server.state().bills().size() - 1);
        assertEquals(order.id, (long) bill.orderId);
        assertEquals(Integer.valueOf(0), bill.payType);
        assertEquals(39800, bill.payAmount);
        // The bill records the full amount paid, 39800, and keeps the balance at -5000.
        assertEquals(-5000, bill.balance);
    }

    @Test
    public void aShopAssistantsCustomPriceAwaitsTheManagersApproval() {
        // 13800000006 is the employee with id 6, the one the approval records.
        MainActivity main = launch(MainActivity.class, login("13800000006", "123456"));
        View screen = twoWhiteShirtsForZhouMin(main);
        View row = layOut(screen.findViewById(R.id.recycler_goods)).getChildAt(0);
        ((CheckBox) row.findViewById(R.id.cb_custom)).setChecked(true);
        ((EditText) row.findViewById(R.id.et_custom_price)).setText("150");
        // Idling the main looper lets the custom price reach the order total before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Two pieces at a custom 150 yuan give 2 × 150 = 300, stored as 30000.
        assertEquals("300", text(screen.findViewById(R.id.cl_submit), R.id.tv_price));
        submit(main, screen);
        assertEquals("下单成功，请等待订单审核", text(main, R.id.tv_result));
        StandInState.Order order = server.state().orders().get(server.state().orders().size() - 1);
        assertEquals(30000, order.totalAmount);
        // The custom price marks the order for audit and creates an approval that points at the
        // order.
        assertEquals(1, order.auditType);
        StandInState.Approval approval = server.state().approvals().get(server.state().approvals().size() - 1);
        assertEquals(7, approval.type);
        assertEquals(order.id, (long) approval.businessId);
        assertEquals(6, approval.employeeId);
    }

    /** On 销售开单: the client 周敏, then A1001 white / M, two pieces, into the order; returns the screen. */
    private static View twoWhiteShirtsForZhouMin(MainActivity main) {
        tapTile(main, 0);
        waitUntil("the sales screen", () -> shown(main) instanceof SalesFragment);
        View screen = shown(main).requireView();
        // the client: search by name, pick the suggestion
        UserSearchLayout users = screen.findViewById(R.id.userSearchLayout);
        ((EditText) users.findViewById(R.id.et_search)).setText("周敏");
        // Suggestions appear in a popup once the search returns; the popup is null until then.
        waitUntil("the client suggestions", () -> users.popupWindow != null && users.popupWindow.isShowing());
        users.popupWindow.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("价格等级：零售价", text(main, R.id.tv_client_level));
        // the product: search by style no., pick it, choose white / M, two pieces
        SectionSearchLayout sections = screen.findViewById(R.id.sectionSearchLayout);
        ((EditText) sections.findViewById(R.id.et_section_search)).setText("A1001");
        waitUntil("the product suggestions", () -> sections.popupWindow != null && sections.popupWindow.isShowing());
        sections.popupWindow.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The goods dialog is found through the sales fragment's child fragment manager by its
        // tag.
        ShopCartDialog dialog = (ShopCartDialog) shown(main).getChildFragmentManager().findFragmentByTag("ChoseGoodsDialog");
        View cart = dialog.requireView();
        RecyclerView colors = cart.findViewById(R.id.recycler_color);
        RecyclerView sizes = cart.findViewById(R.id.recycler_size);
        // Waiting for both colours makes the first colour row exist before it is tapped.
        waitUntil("the colours", () -> colors.getAdapter().getItemCount() == 2);
        layOut(colors).getChildAt(0).performClick();
        layOut(sizes).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first colour and first size hold 10 pieces in stock.
        assertEquals("库存：10", text(cart, R.id.tv_stock));
        // The single add tap is what gives the two pieces the order later shows.
        cart.findViewById(R.id.btn_add).performClick();
        cart.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** 提交, yes, and the order result. */
    private static void submit(MainActivity main, View screen) {
        screen.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the order result", () -> shown(main) instanceof OrderResultFragment);
    }

    private StandInState.Customer customer(long id) {
        return server.state().customers().stream().filter(k -> k.id == id).findFirst().get();
    }

    @Test
    public void goodsDialogShowsTheProductWhileNoSkuMatchesAndSendsTheLevelPriceToTheCent() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        tapTile(main, 0);
        waitUntil("the sales screen", () -> shown(main) instanceof SalesFragment);
        View screen = shown(main).requireView();
        UserSearchLayout users = screen.findViewById(R.id.userSearchLayout);
        ((EditText) users.findViewById(R.id.et_search)).setText("王丽");
        waitUntil("the client suggestions", () -> users.popupWindow != null && users.popupWindow.isShowing());
        users.popupWindow.performItemClick(0);
        SectionSearchLayout sections = screen.findViewById(R.id.sectionSearchLayout);
        ((EditText) sections.findViewById(R.id.et_section_search)).setText("B2001");
        waitUntil("the product suggestions", () -> sections.popupWindow != null && sections.popupWindow.isShowing());
        sections.popupWindow.performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        View cart = ((ShopCartDialog) shown(main).getChildFragmentManager().findFragmentByTag("ChoseGoodsDialog")).requireView();
        RecyclerView colors = cart.findViewById(R.id.recycler_color);
        // B2001 has one colour, and choosing it alone matches no SKU.
        waitUntil("the colours", () -> colors.getAdapter().getItemCount() == 1);
        // a colour without a size: the product's own price (399.00 at the 大客户价 ratio 0.7) and stock
        layOut(colors).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The price is 399.00 × 0.7 = 279.3, and choosing a size afterwards does not change it.
        assertEquals("279.3", text(cart, R.id.tv_price));
        assertEquals("库存：6", text(cart, R.id.tv_stock));
        layOut((RecyclerView) cart.findViewById(R.id.recycler_size)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("279.3", text(cart, R.id.tv_price));
        // a cleared quantity counts as one piece
        ((EditText) cart.findViewById(R.id.et_number)).setText("");
        cart.findViewById(R.id.btn_submit).performClick();
        screen.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the order result", () -> shown(main) instanceof OrderResultFragment);
        // 279.3 yuan is sent as 27930 hundredths.
        assertEquals(27930, server.state().orders().get(server.state().orders().size() - 1).items.get(0).productPrice);
        // The emptied quantity field gives an order item of one piece.
        assertEquals(1, server.state().orders().get(server.state().orders().size() - 1).items.get(0).productQuantity);
    }
}
