/*
 * Drives the billing screens of MainActivity end to end under Robolectric and checks both what the
 * views show and what the server's state holds afterwards. Each test logs in as the same employee
 * and reaches a screen by tapping a home tile through openBilling or openUnpaidOrder. It then acts
 * through clicks and dialog buttons and reads orders, customers and stock back through order,
 * customer and sku201. After a click that posts work, the main looper is idled, and waitUntil
 * waits for results that arrive later. Amounts in the server state are a hundred times the yuan
 * figures the screens show.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.billing.BillingDetailFragment;
import com.fennovo.fish.sharkapp.views.main.billing.BillingEditFragment;
import com.fennovo.fish.sharkapp.views.main.billing.BillingFragment;
import com.fennovo.fish.sharkapp.views.main.sales.OrderResultFragment;
import com.fennovo.fish.sharkapp.views.main.system.PrinterFragment;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.PrinterDialog;
import standin.StandInState;

public class BillingTest extends AppTest {
    @Test
    public void theTabsFilterTheOrderList() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        RecyclerView list = openBilling(main);
        // Six orders in all; tab 1 narrows the list to the two unpaid ones and tab 2 to the three
        // paid ones.
        waitUntil("all six orders", () -> list.getAdapter().getItemCount() == 6);
        ((QMUIBasicTabSegment) main.findViewById(R.id.tab_segment)).selectTab(1);
        waitUntil("the unpaid orders", () -> list.getAdapter().getItemCount() == 2);
        // SO0003 is the first unpaid row, the same row openUnpaidOrder opens in the other tests.
        assertEquals("SO0003", text(layOut(list).getChildAt(0), R.id.tv_order_number));
        assertEquals("王丽 (13900000001)", text(list.getChildAt(0), R.id.tv_client_info));
        // the row's item strip is this order's, not that of the row first shown at this position
        RecyclerView strip = layOut(list.getChildAt(0).findViewById(R.id.recyclerView));
        assertEquals("款号：B2001", text(strip.getChildAt(0), R.id.tv_section));
        ((QMUIBasicTabSegment) main.findViewById(R.id.tab_segment)).selectTab(2);
        waitUntil("the paid orders", () -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void orderDetailCancelsTheOrderAndRestoresStock() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        View detail = openUnpaidOrder(main);
        assertEquals("SO0003", text(detail, R.id.tv_order_number));
        assertEquals("待付款", text(detail, R.id.tv_order_status));
        RecyclerView items = detail.findViewById(R.id.recyclerView);
        assertEquals("款号：B2001", text(layOut(items).getChildAt(0), R.id.tv_section));
        assertEquals("颜色：黑色", text(items.getChildAt(0), R.id.tv_color));
        // Voiding asks for confirmation first; the positive button confirms it, and idling the
        // looper lets the resulting work run before the screen is checked.
        detail.findViewById(R.id.btn_invalid).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要作废吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("back on the list", () -> shown(main) instanceof BillingFragment);
        // State -1 marks the void, and the SKU's stock rises to 7 as the order's goods are
        // returned.
        assertEquals(-1, order(3).state);
        assertEquals(7, sku201());
        // the unpaid order was owed nothing
        assertEquals(0, customer(1).balance);
    }

    @Test
    public void aZeroedShortPaymentIsOwedUntilTheOrderIsVoided() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        openUnpaidOrder(main).findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 399 rounded down to 390, of which 380 paid
        payOrder(main, true, "380");
        waitUntil("the payment", () -> order(3).state == 1);
        // The order records the rounded total, 390 yuan as 39000, while the bill records the 380
        // actually paid, so the customer's balance is 380 − 390 = −10 yuan, stored as −1000.
        assertEquals(39000, order(3).payAmount);
        assertEquals(-1000, customer(1).balance);
        // The last bill in the server's list is the one this payment created.
        StandInState.Bill bill = server.state().bills().get(server.state().bills().size() - 1);
        assertEquals(Integer.valueOf(0), bill.payType);
        assertEquals(38000, bill.payAmount);
        assertEquals(-1000, bill.balance);
        // no receipt; voided, the order owes nothing more
        waitUntil("the print question", () -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("支付成功，是否打印订单？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The paid tab now holds four orders, one more than the three in
        // theTabsFilterTheOrderList, with SO0003 at row 1.
        RecyclerView list = openBilling(main);
        ((QMUIBasicTabSegment) main.findViewById(R.id.tab_segment)).selectTab(2);
        waitUntil("the paid orders", () -> list.getAdapter().getItemCount() == 4);
        layOut(list).getChildAt(1).findViewById(R.id.tv_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the order detail", () -> shown(main) instanceof BillingDetailFragment);
        assertEquals("SO0003", text(shown(main).requireView(), R.id.tv_order_number));
        // the order it was opened with, lines and their spec details included, goes into the saved state
        Parcel saved = Parcel.obtain();
        shown(main).requireArguments().writeToParcel(saved, 0);
        saved.recycle();
        // Voiding the paid order clears what it still owed: the balance goes from −1000 back to 0.
        shown(main).requireView().findViewById(R.id.btn_invalid).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the void", () -> order(3).state == -1);
        assertEquals(0, customer(1).balance);
    }

    @Test
    public void editingTheOrderChangesQuantityAndStock() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        openUnpaidOrder(main).findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the edit screen", () -> shown(main) instanceof BillingEditFragment);
        View edit = shown(main).requireView();
        RecyclerView rows = edit.findViewById(R.id.recyclerView);
        waitUntil("the order's line", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("价格等级：零售价", text(edit, R.id.tv_client_level));
        // One tap on add raises the line from one piece to two, so the total is 2 × 399 = 798,
        // stored as 79800.
        layOut(rows).getChildAt(0).findViewById(R.id.btn_add).performClick();
        assertEquals("总价：798", text(edit.findViewById(R.id.cl_submit), R.id.tv_price));
        edit.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the order result", () -> shown(main) instanceof OrderResultFragment);
        assertEquals("订单件数：2", text(main.findViewById(R.id.nav_host_fragment_container), R.id.tv_order_quantity));
        assertEquals(2, order(3).productQuantity);
        assertEquals(79800, order(3).totalAmount);
        // modifyNum counts edits to the order; the extra piece comes out of stock, leaving 5, and
        // the unpaid order still owes nothing.
        assertEquals(1, order(3).modifyNum);
        assertEquals(5, sku201());
        assertEquals(0, customer(1).balance);
    }

    @Test
    public void printingTicksTheDefaultPrinterAndCountsOnTheOrder() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        // 系统设置 › 打印机设置: the second receipt printer becomes the default
        tapTile(main, 8);
        waitUntil("the settings", () -> shown(main) instanceof SystemFragment);
        main.findViewById(R.id.cl_printer).performClick();
        waitUntil("the printer settings", () -> shown(main) instanceof PrinterFragment);
        RecyclerView settings = shown(main).requireView().findViewById(R.id.recyclerView);
        waitUntil("the receipt printers", () -> settings.getAdapter().getItemCount() == 2);
        // Row 1 is the second receipt printer; the two back presses then leave the printer
        // settings and the settings screen.
        layOut(settings).getChildAt(1).performClick();
        main.onBackPressed();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        openUnpaidOrder(main).findViewById(R.id.btn_printer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The print button shows a PrinterDialog in the detail fragment's child fragment manager
        // under the tag PrinterDialog; its list must come up with the default picked above checked
        // at position 1.
        PrinterDialog printers = (PrinterDialog) shown(main).getChildFragmentManager().findFragmentByTag("PrinterDialog");
        AlertDialog dialog = (AlertDialog) printers.getDialog();
        waitUntil("the printers", () -> findList(dialog).getCount() == 2);
        assertEquals(1, findList(dialog).getCheckedItemPosition());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming prints to the checked printer, and the order's printNum rises to 1.
        waitUntil("the print", () -> order(3).printNum == 1);
    }

    /**
     * Taps home tile 2 and, once BillingFragment is on screen, returns its order list; the list
     * may still be empty, so callers wait for the item count they expect.
     */
    private RecyclerView openBilling(MainActivity main) {
        tapTile(main, 2);
        waitUntil("the billing screen", () -> shown(main) instanceof BillingFragment);
        return shown(main).requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Opens the billing list, switches to the unpaid tab and opens the detail of its first row,
     * SO0003, returning the detail fragment's root view. It needs the six orders of the initial
     * state; after a void or a payment the counts it waits for no longer match.
     */
    private View openUnpaidOrder(MainActivity main) {
        RecyclerView list = openBilling(main);
        waitUntil("the orders", () -> list.getAdapter().getItemCount() == 6);
        ((QMUIBasicTabSegment) main.findViewById(R.id.tab_segment)).selectTab(1);
        waitUntil("the unpaid orders", () -> list.getAdapter().getItemCount() == 2);
        layOut(list).getChildAt(0).findViewById(R.id.tv_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the order detail", () -> shown(main) instanceof BillingDetailFragment);
        return shown(main).requireView();
    }

    /**
     * Searches the dialog's whole view tree, from its decor view, for its list.
     */
    private static android.widget.ListView findList(AlertDialog dialog) {
        return findList((android.view.ViewGroup) dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first in child order: returns the first ListView met, without looking inside it, or
     * null when the tree holds none.
     */
    private static android.widget.ListView findList(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ListView) {
                return (android.widget.ListView) child;
            }
            if (child instanceof android.view.ViewGroup) {
                android.widget.ListView found = findList((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds the order with this id in the server's state; get throws NoSuchElementException when
     * no order matches.
     */
    private StandInState.Order order(long id) {
        return server.state().orders().stream().filter(o -> o.id == id).findFirst().get();
    }

    /**
     * Same lookup for customers, throwing when the id is absent.
     */
    private StandInState.Customer customer(long id) {
        return server.state().customers().stream().filter(k -> k.id == id).findFirst().get();
    }

    /**
     * Stock of the first SKU of the second product in the server's product list; the tests read it
     * after SO0003 is voided or edited.
     */
    private long sku201() {
        return server.state().products().get(1).skus.get(0).quantity;
    }
}
