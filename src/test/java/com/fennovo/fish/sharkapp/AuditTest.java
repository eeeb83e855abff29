/*
 * Runs the registration-audit flow for an employee who has no position yet. openForm() logs in
 * through the launcher and waits for the audit form and its store name. The tests then choose a
 * position, pick two ID-card photos through the picture picker and fill the text fields. One test
 * submits the full form and checks the stored employee, uploaded files, pending approval and the
 * login refusal that follows. The other submits an incomplete form repeatedly to check that fields
 * are demanded in screen order.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.user.AuditFragment;
import com.fennovo.fish.sharkapp.views.user.LoginFragment;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.StandInState;

public class AuditTest extends AppTest {
    @Test
    public void newEmployeeFillsTheFormAndWaitsForAudit() throws IOException {
        // Two distinct pictures are prepared so that the stored front and back images can be told
        // apart by their bytes; picker rows 0 and 1 must hold them in this order for assertStored
        // to pass.
        File front = picture("a_front.png", Color.RED);
        File back = picture("b_back.png", Color.BLUE);
        SplashActivity splash = openForm();
        chooseJob(splash, "店员");
        pick(splash, R.id.iv_card_previous, 0);
        pick(splash, R.id.iv_card_back, 1);
        fill(splash, R.id.et_nation, "汉");
        fill(splash, R.id.et_id_num, "110101199001011234");
        fill(splash, R.id.et_id_address, "北京市东城区");
        fill(splash, R.id.et_address, "上海市浦东新区");
        fill(splash, R.id.et_height, "170");
        fill(splash, R.id.et_weight, "60");
        fill(splash, R.id.et_urgency_name, "赵父");
        fill(splash, R.id.et_urgency_phone, "13900000009");
        splash.findViewById(R.id.btn_submit).performClick();

        waitUntil("the message dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("信息已提交，请耐心等待审核结果", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the message returns to the login page.
        assertEquals(LoginFragment.class, shown(splash).getClass());

        StandInState.Employee employee = server.state().employeeByPhone("13800000002");
        // Position code 2 is what choosing 店员 stores, and audit state 0 means the registration is
        // still waiting.
        assertEquals(Integer.valueOf(2), employee.positionCode);
        assertEquals(0, employee.auditState);
        assertEquals("110101199001011234", employee.registerInfo.idCard);
        assertStored(front, employee.registerInfo.idCardFrontImg);
        assertStored(back, employee.registerInfo.idCardReverseImg);
        // the store manager gets it to approve
        assertEquals(1, server.state().approvals().stream().filter(a -> a.type == 1 && a.state == 0 && a.businessId == employee.id).count());

        submitLogin(splash, "13800000002", "123456");
        // A pending account cannot log in; the toast arrives asynchronously after the login
        // request.
        waitUntil("the waiting toast", () -> "您的注册信息还在审核中，请等待审核完成后再试吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginFragment.class, shown(splash).getClass());
    }

    @Test
    public void formAsksForEachMissingFieldInScreenOrder() throws IOException {
        // Only one picture is prepared, so both photos pick row 0.
        picture("a_front.png", Color.RED);
        SplashActivity splash = openForm();
        refused(splash, "请选择岗位");
        chooseJob(splash, "店长");
        refused(splash, "请选择身份证正面照片");
        pick(splash, R.id.iv_card_previous, 0);
        refused(splash, "请选择身份证反面照片");
        pick(splash, R.id.iv_card_back, 0);
        String[][] fields = {{"请输入民族", "汉"}, {"请输入身份证号码", "110101199001011234"}, {"请输入身份证地址", "北京市东城区"},
                {"请输入现居地", "上海市"}, {"请输入身高", "170"}, {"请输入体重", "60"}, {"请输入紧急联系人", "赵父"},
                {"请输入紧急联系人电话", "13900000009"}};
        int[] ids = {R.id.et_nation, R.id.et_id_num, R.id.et_id_address, R.id.et_address, R.id.et_height,
                R.id.et_weight, R.id.et_urgency_name, R.id.et_urgency_phone};
        // fields[i][0] is the toast expected while ids[i] is still empty, and fields[i][1] is the
        // value then typed into it. For example, the first pass expects 请输入民族 and then fills
        // et_nation with 汉.
        for (int i = 0; i < ids.length; i++) {
            refused(splash, fields[i][0]);
            fill(splash, ids[i], fields[i][1]);
        }
        // The loop never submits after its last fill, so every submit was refused and no
        // registration info was stored.
        assertEquals(null, server.state().employeeByPhone("13800000002").registerInfo);
    }

    /** Logs in as the employee without a position; the launcher shows the audit form with the store. */
    private SplashActivity openForm() {
        // A null intent launches the splash screen as the app's launcher would.
        SplashActivity splash = launch(SplashActivity.class, null);
        submitLogin(splash, "13800000002", "123456");
        waitUntil("the audit form", () -> shown(splash) instanceof AuditFragment);
        // The store name is filled asynchronously, so the form is treated as ready only once it
        // shows.
        waitUntil("the store name", () -> "旗舰店".equals(text(splash, R.id.tv_store_name)));
        return splash;
    }

    /** Taps 岗位 and the named position in the sheet of the company's positions. */
    private static void chooseJob(SplashActivity splash, String name) {
        splash.findViewById(R.id.tv_job).performClick();
        // The positions come from the server, so the sheet is awaited until the named entry
        // appears.
        waitUntil("the company's positions", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name) != null);
        // The label itself is not clickable; clickable() climbs to the row that handles the tap.
        clickable(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), name)).performClick();
        assertEquals(name, text(splash, R.id.tv_job));
    }

    /**
     * Submits the form and expects the given refusal as the latest toast.
     */
    private static void refused(SplashActivity splash, String toast) {
        splash.findViewById(R.id.btn_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the photo, picks the row in the picker the app starts, and waits for the upload. */
    private static void pick(SplashActivity splash, int photo, int row) {
        splash.findViewById(photo).performClick();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        // Confirms that the photo tap started the picture picker before building that picker with
        // the same intent.
        assertEquals(PictureSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.picture_list);
        // Clicking a row in the picker's list selects that picture and sets the picker's result.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The picker's result is delivered to the splash activity by hand, since started
        // activities are not run automatically.
        shadowOf(splash).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The test treats a non-null tag on the photo view as a finished upload.
        waitUntil("the photo's upload", () -> splash.findViewById(photo).getTag() != null);
    }

    /**
     * Checks that the URL saved on the employee points at a stored file with the right type and
     * exactly the picked file's bytes.
     */
    private void assertStored(File picked, String url) throws IOException {
        StandInState.StoredFile stored = server.state().files().get(url.substring(url.lastIndexOf('/') + 1));
        assertEquals(server.baseUrl() + "files/" + stored.name, url);
        assertEquals("idCard", stored.type);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), stored.bytes);
    }

    private static void fill(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Walks up from a view to its first clickable ancestor, returning the view itself when it is
     * already clickable.
     */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
