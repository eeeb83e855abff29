package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout;
import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.main.client.AddClientFragment;
import com.fennovo.fish.sharkapp.views.main.client.ClientFragment;
import com.fennovo.fish.sharkapp.views.main.client.ReconciliationFragment;
import com.fennovo.fish.sharkapp.views.main.client.RepayFragment;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;

import standin.StandInState;

public class ClientTest extends AppTest {
    @Test
    public void clientListSearchesByNameOrPhone() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        RecyclerView list = openClients(main);
        // the clients this employee added, in the order they were added
        assertEquals("王丽", rowText(list, 0, R.id.tv_name));
        // Row 1 owes 260 yuan; the repayment test pays on this same row and checks customer 2.
        assertEquals("260元", rowText(list, 1, R.id.tv_overdraft));
        assertEquals("批发客户", rowText(list, 1, R.id.tv_type));
        View screen = shown(main).requireView();
        ((TextView) screen.findViewById(R.id.et_search)).setText("0003");
        // The search is asynchronous and refills the same adapter, so the assertions wait for the
        // count to drop from three to one.
        screen.findViewById(R.id.btn_search).performClick();
        waitUntil("the search result", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("刘芳", rowText(list, 0, R.id.tv_name));
        assertEquals("800元", rowText(list, 0, R.id.tv_overdraft));
    }

    @Test
    public void addClientShowsTheTypesQrCodeAndStoresItForReview() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        openClients(main);
        // The top bar's menu button opens the add form, and the form replaces the list as the
        // shown fragment.
        shown(main).requireView().findViewById(R.id.topBarMenuId).performClick();
        waitUntil("the add form", () -> shown(main) instanceof AddClientFragment);
        View form = shown(main).requireView();
        ((TextView) form.findViewById(R.id.et_name)).setText("赵敏");
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900000009");
        // Submitting before a type is chosen is refused with a toast raised during the click, so
        // no wait is needed before reading it.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_type).performClick();
        // Idling the main looper lets the type dialog show before one of its rows is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "老客户");
        assertEquals("老客户", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());
        // The QR code only appears once a type is set, and it loads asynchronously.
        waitUntil("the client QR code", () -> form.findViewById(R.id.iv_code).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.btn_submit).performClick();
        // An emptied name field is the only on-screen sign that the submit went through.
        waitUntil("the form to clear", () -> ((TextView) form.findViewById(R.id.et_name)).getText().length() == 0);
        // get() throws NoSuchElementException if the server never stored the phone, which fails
        // the test.
        StandInState.Customer added = server.state().customers().stream().filter(k -> k.phone.equals("13900000009")).findFirst().get();
        assertEquals("赵敏", added.name);
        assertEquals(3, added.levelType);
        assertEquals(0, added.state);
        // The new client belongs to the employee who is logged in; LoginTest shows that employee's
        // stored id is 1.
        assertEquals(1, added.employeeId);
        // No debt limit was typed on the form, and the stored limit is -1.
        assertEquals(-1, added.maxDebt);
        // for the manager to decide
        StandInState.Approval approval = server.state().approvals().get(server.state().approvals().size() - 1);
        assertEquals(8, approval.type);
        assertEquals(added.id, (long) approval.businessId);
    }

    @Test
    public void editingAClientKeepsItsDebtLimit() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        RecyclerView clients = openClients(main);
        // Row 0 is customer 1 (王丽), so the edit applies to customer(1).
        layOut(clients).getChildAt(0).findViewById(R.id.btn_edit).performClick();
        waitUntil("the edit form", () -> shown(main) instanceof AddClientFragment);
        View form = shown(main).requireView();
        // The form shows the stored limit of 500000 in yuan, 500000 / 100 = 5000.
        assertEquals("5000", ((TextView) form.findViewById(R.id.et_max_overdraft)).getText().toString());
        // The client type cannot be changed while editing.
        assertTrue(!form.findViewById(R.id.tv_type).isEnabled());
        ((TextView) form.findViewById(R.id.et_name)).setText("王丽华");
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil("the update", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("王丽华", customer(1).name);
        // Renaming the client leaves the stored limit at 500000, unchanged from before the edit.
        assertEquals(500000, customer(1).maxDebt);
    }

    @Test
    public void statementListsTheRowsOfTheChosenRange() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        RecyclerView clients = openClients(main);
        // Row 2 is the client who owes 800 yuan.
        layOut(clients).getChildAt(2).findViewById(R.id.btn_reconciliation).performClick();
        waitUntil("the statement", () -> shown(main) instanceof ReconciliationFragment);
        View screen = shown(main).requireView();
        assertEquals("当前欠款：800元", ((TextView) screen.findViewById(R.id.tv_overdraft)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        LocalDate today = LocalDate.now();
        // A start 15 days back leaves only the repayment in range.
        pickDate(screen.findViewById(R.id.tv_start_date), today.minusDays(15));
        assertEquals(today.minusDays(15).toString(), ((TextView) screen.findViewById(R.id.tv_start_date)).getText().toString());
        // Each date pick reloads the list, so the test waits for the row count to change.
        waitUntil("the repayment row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("还账", rowText(list, 0, R.id.tv_type));
        assertEquals("1000", rowText(list, 0, R.id.tv_price));
        assertEquals("200", rowText(list, 0, R.id.tv_pay));
        assertEquals("-800", rowText(list, 0, R.id.tv_sum));
        // An end date earlier than the start gives an empty list with the empty view showing, not
        // an error.
        pickDate(screen.findViewById(R.id.tv_end_date), today.minusDays(20));
        waitUntil("an empty range", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());
        // With the window from 50 to 20 days back, only the earlier order falls inside it.
        pickDate(screen.findViewById(R.id.tv_start_date), today.minusDays(50));
        waitUntil("the order row", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("下单", rowText(list, 0, R.id.tv_type));
        assertEquals("-1000", rowText(list, 0, R.id.tv_sum));
    }

    @Test
    public void repayingADebtWithAVoucherRaisesTheBalance() throws IOException {
        // The voucher file exists before the picker opens; at the end its length is compared with
        // the bytes the server received.
        File voucher = picture("voucher.png", Color.GREEN);
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        RecyclerView clients = openClients(main);
        // Row 1 is customer 2, who owes 260 yuan.
        layOut(clients).getChildAt(1).findViewById(R.id.btn_repay).performClick();
        waitUntil("the repay screen", () -> shown(main) instanceof RepayFragment);
        RepayFragment repay = (RepayFragment) shown(main);
        View alipay = alipayPage(repay);
        // The store's account is fetched asynchronously and shown on the Alipay page.
        waitUntil("the store's account", () -> ((TextView) alipay.findViewById(R.id.tv_info)).getText().toString().contains("shark@example.com"));
        ((TextView) alipay.findViewById(R.id.et_price_real)).setText("100");
        alipay.findViewById(R.id.btn_pay).performClick();
        // A payment without a voucher picture is refused at once with a toast.
        assertEquals("请上传支付凭证", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = ((PicChooserLayout) alipay.findViewById(R.id.pictureChooser)).recyclerView;
        // Measuring and laying out the RecyclerView creates its child views; without this,
        // getChildAt(0) would return null.
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 300);
        pictures.getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        // The picker is built from the very intent the app started it with, and the result is then
        // handed back to the main activity by hand.
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, request.intent).setup().get();
        ListView files = picker.findViewById(R.id.picture_list);
        files.performItemClick(files.getAdapter().getView(0, null, files), 0, 0);
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, ((PicChooserLayout) alipay.findViewById(R.id.pictureChooser)).getPictures().size());

        alipay.findViewById(R.id.btn_pay).performClick();
        // Tapping pay again, now with a voucher attached, opens a confirmation dialog, and the
        // positive button sends the payment.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil("the repayment", () -> "还账成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance starts at -26000 (260 yuan owed); paying 10000 gives -26000 + 10000 =
        // -16000.
        assertEquals(-16000, customer(2).balance);
        StandInState.Bill bill = server.state().bills().get(server.state().bills().size() - 1);
        assertEquals(2, bill.customerId);
        assertEquals(4, bill.type);
        assertEquals(10000, bill.payAmount);
        assertEquals(Integer.valueOf(0), bill.payType);
        assertEquals(-16000, bill.balance);
        // The uploaded file is looked up by the last segment of the bill's image path.
        String name = bill.payImg.substring(bill.payImg.lastIndexOf('/') + 1);
        assertEquals(voucher.length(), server.state().files().get(name).bytes.length);
        // A successful payment clears the amount field.
        assertEquals("", ((TextView) alipay.findViewById(R.id.et_price_real)).getText().toString());
    }

    /** Taps the 客户管理 tile on the home screen and waits for the client list. */
    private static RecyclerView openClients(MainActivity main) {
        // Tile 3 on the home grid opens the client list.
        tapTile(main, 3);
        waitUntil("the client list", () -> shown(main) instanceof ClientFragment);
        RecyclerView list = shown(main).requireView().findViewById(R.id.recyclerView);
        // Waiting for all three clients makes row positions stable for the callers.
        waitUntil("the clients", () -> list.getAdapter().getItemCount() == 3);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Each call lays the list out again, so the row at the given position exists before its
        // child view is read.
        return ((TextView) layOut(list).getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Taps the date label and sets the day in the date dialog it opens. */
    private static void pickDate(View label, LocalDate day) {
        label.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the 1–12 month is lowered by one.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date change apply before the caller reads the label or
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StandInState.Customer customer(long id) {
        return server.state().customers().stream().filter(k -> k.id == id).findFirst().get();
    }
}
