/*
 * Checks the settings page and the screens it opens. Each test logs in through openSystem, taps a
 * row, drives the dialog or form, then compares the screen, shared preferences and the server's
 * StandInState. QMUI edit dialogs are worked through answer, which finds the input and the 确定
 * label by walking the dialog's views. Lists get an explicit layout in tapRow and rowText before
 * rows are read. Sub-screens open through open, which waits for the fragment and idles the main
 * looper so its view exists.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.main.system.AboutFragment;
import com.fennovo.fish.sharkapp.views.main.system.ModifyPasswordFragment;
import com.fennovo.fish.sharkapp.views.main.system.ModifyPhoneFragment;
import com.fennovo.fish.sharkapp.views.main.system.PrinterFragment;
import com.fennovo.fish.sharkapp.views.main.system.ResignationFragment;
import com.fennovo.fish.sharkapp.views.main.system.RulesFragment;
import com.fennovo.fish.sharkapp.views.main.system.SystemFragment;
import com.fennovo.fish.sharkapp.views.user.ProtocolFragment;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import standin.StandInState;

/** 系统设置, entrance 9 on the home screen, as 13800000001 (店长). */
public class SystemTest extends AppTest {
    /**
     * The logged-in employee's phone, which the password test also uses for SMS codes.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void bankCardAndBankAreSaved() {
        MainActivity main = openSystem();
        main.findViewById(R.id.cl_card).performClick();
        // The number replaces the card the server seeds for this employee, which the empty-answer
        // test shows unchanged.
        answer("6222020202020202");
        waitUntil("the saved toast", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6222020202020202", text(main, R.id.tv_card));
        main.findViewById(R.id.cl_bank_name).performClick();
        answer("工商银行");
        // The bank is awaited on the server, then the card saved earlier must survive this second
        // update.
        waitUntil("the bank on the server", () -> "工商银行".equals(me().bankName));
        assertEquals("6222020202020202", me().creditCard);
        assertEquals("工商银行", text(main, R.id.tv_card_bank));
    }

    @Test
    public void bankCardDialogRefusesAnEmptyNumber() {
        MainActivity main = openSystem();
        main.findViewById(R.id.cl_card).performClick();
        // An empty answer is refused on the device with a toast, so the server keeps the seeded
        // card.
        answer("");
        assertEquals("请填入银行卡号", ShadowToast.getTextOfLatestToast());
        assertEquals("6225880012345678", me().creditCard);
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() throws IOException {
        // The file goes into the public Pictures folder, and the picker then offers it as row 0.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File picked = new File(folder, "me.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = openSystem();
        main.findViewById(R.id.iv_avatar).performClick();
        // This is the same picker round trip as StockTest.pickPicture, for row 0.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(R.id.picture_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil("the avatar on the server", () -> me().avatar != null);
        // The server file key is the avatar URL after its last '/', and the stored file must be of
        // type avatar.
        StandInState.StoredFile stored = server.state().files().get(me().avatar.substring(me().avatar.lastIndexOf('/') + 1));
        assertEquals("avatar", stored.type);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), stored.bytes);
        // The app keeps the server's avatar URL in the info preferences.
        assertEquals(me().avatar, main.getSharedPreferences("info", Context.MODE_PRIVATE).getString("avatar", null));
    }

    @Test
    public void shopCodeShowsTheStoresQrCode() throws Exception {
        MainActivity main = openSystem();
        main.findViewById(R.id.cl_shop_code).performClick();
        Fragment settings = shown(main);
        // The code appears as a child fragment tagged image, whose imageUrl argument carries the
        // picture as Base64 PNG rather than a URL.
        waitUntil("the code picture", () -> settings.getChildFragmentManager().findFragmentByTag("image") != null);
        byte[] png = android.util.Base64.decode(settings.getChildFragmentManager().findFragmentByTag("image")
                .requireArguments().getString("imageUrl"), android.util.Base64.DEFAULT);
        // The PNG is read with the JVM's ImageIO and decoded with ZXing's QR reader.
        // HybridBinarizer turns the ARGB pixels into black and white for it.
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        String code = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals("{\"storeId\":1,\"storeName\":\"旗舰店\",\"employeeId\":1}", code);
    }

    @Test
    public void changedPasswordLogsOutAndIsTheNewLogin() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_password, ModifyPasswordFragment.class);
        fill(screen, R.id.et_phone, PHONE);
        screen.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the server rather than typed, so the form gets whatever was issued
        // for this phone.
        waitUntil("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        fill(screen, R.id.et_code, server.lastSmsCode(PHONE));
        fill(screen, R.id.et_password_old, "123456");
        fill(screen, R.id.et_password, "654321");
        fill(screen, R.id.et_password2, "654321");
        screen.findViewById(R.id.btn_submit).performClick();
        // Success logs out: the launcher starts and main finishes. Only then is the new password
        // used to log in.
        waitUntil("the launcher", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("654321", me().password);
        launch(MainActivity.class, login(PHONE, "654321"));
    }

    @Test
    public void passwordFormChecksItsFieldsAndTheServerTheOldPassword() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_password, ModifyPasswordFragment.class);
        fill(screen, R.id.et_phone, PHONE);
        // The passwords differ, so the form refuses before the code matters, and any six digits
        // will do here.
        fill(screen, R.id.et_code, "000000");
        fill(screen, R.id.et_password_old, "123456");
        fill(screen, R.id.et_password, "654321");
        fill(screen, R.id.et_password2, "654322");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_get_code).performClick();
        waitUntil("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        fill(screen, R.id.et_code, server.lastSmsCode(PHONE));
        // Only the old password and the confirm field change. et_password still holds 654321 from
        // before.
        fill(screen, R.id.et_password_old, "111111");
        fill(screen, R.id.et_password2, "654321");
        screen.findViewById(R.id.btn_submit).performClick();
        // The server refuses the wrong old password, and the stored one stays as it was.
        waitUntil("the refusal", () -> "原始密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("123456", me().password);
    }

    @Test
    public void phoneChangeNeedsTheCodeSentToTheNewPhone() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_phone, ModifyPhoneFragment.class);
        // The code goes to the new number, not the current one. That number is then saved on the
        // server and in the info preferences.
        fill(screen, R.id.et_phone, "13912345678");
        screen.findViewById(R.id.tv_get_code).performClick();
        waitUntil("the SMS code", () -> server.lastSmsCode("13912345678") != null);
        fill(screen, R.id.et_code, server.lastSmsCode("13912345678"));
        screen.findViewById(R.id.btn_submit).performClick();
        waitUntil("the saved toast", () -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13912345678", me().phone);
        assertEquals("13912345678", main.getSharedPreferences("info", Context.MODE_PRIVATE).getString("phone", null));
    }

    @Test
    public void chosenPrinterIsRememberedPerTab() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_printer, PrinterFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil("the receipt printers in use", () -> list.getAdapter().getItemCount() == 2);
        // The receipt tab lists two printers. Tapping row 1 stores printer id 2 under orderPrinter
        // and marks that row (默认).
        tapRow(list, 1);
        assertEquals(2, prefs(main).getInt("orderPrinter", -1));
        assertEquals("仓库小票机 (默认)", rowText(list, 1));
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitUntil("the label printer", () -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        assertEquals(3, prefs(main).getInt("labelPrinter", -1));
        assertEquals(2, prefs(main).getInt("orderPrinter", -1));
    }

    @Test
    public void resignationIsSentThenShownAsTheRecord() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_resignation, ResignationFragment.class);
        fill(screen, R.id.et_name, "张晓燕");
        fill(screen, R.id.et_id, "110101199001011234");
        fill(screen, R.id.et_phone, PHONE);
        fill(screen, R.id.et_mark, "回老家发展");
        screen.findViewById(R.id.btn_submit).performClick();
        // The submit adds one resignation, plus an approval of type 9 at the end of the approvals.
        waitUntil("the request on the server", () -> server.state().resignations().size() == 1);
        StandInState.Resignation sent = server.state().resignations().get(0);
        assertEquals(1, sent.employeeId);
        assertEquals("回老家发展", sent.remark);
        assertEquals(9, server.state().approvals().get(server.state().approvals().size() - 1).type);
        waitUntil("the toast", () -> "提交成功，请等待审核后更新交接证明".equals(ShadowToast.getTextOfLatestToast()));

        // Going back and reopening shows the form filled from the stored request instead of empty.
        NavHostFragment.findNavController(shown(main)).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        View again = open(main, R.id.cl_resignation, ResignationFragment.class);
        waitUntil("the record", () -> "110101199001011234".equals(((TextView) again.findViewById(R.id.et_id)).getText().toString()));
        assertEquals("张晓燕", ((TextView) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("回老家发展", ((TextView) again.findViewById(R.id.et_mark)).getText().toString());
        // Once a request exists, submitting again first asks for the handover proof.
        again.findViewById(R.id.btn_submit).performClick();
        assertEquals("请上传交接证明", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rulesListDutiesThenCompanyRules() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_rules, RulesFragment.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Tab 0 lists the duties of the employee's role, one row here. Tab 1 of the QMUI segment
        // switches to the three company rules.
        waitUntil("the duties of 店长", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("负责门店日常经营、排班与新员工带教", rowText(list, 0, R.id.tv_desc));
        ((QMUITabSegment2) screen.findViewById(R.id.tab_segment)).selectTab(1);
        waitUntil("the company rules", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("第1条", rowText(list, 0, R.id.tv_title));
        assertEquals("上班打卡的时间要求是什么？", rowText(list, 0, R.id.tv_desc));
    }

    @Test
    public void aboutShowsNameAndVersionAndOpensThePolicies() {
        MainActivity main = openSystem();
        View screen = open(main, R.id.cl_about, AboutFragment.class);
        assertEquals("鲨鱼1号 - V1.0", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
        screen.findViewById(R.id.tv_privacy).performClick();
        waitUntil("the privacy policy", () -> shown(main) instanceof ProtocolFragment);
        // The privacy link opens ProtocolFragment with argument type 1.
        assertEquals(1, shown(main).requireArguments().getInt("type"));
    }

    @Test
    public void logoutAfterConfirmingGoesBackToTheLauncher() {
        MainActivity main = openSystem();
        main.findViewById(R.id.btn_logout).performClick();
        // Logout asks first, and only the positive answer goes on.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前账号？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The token is left as an empty string in the user preferences, not removed, and the
        // server drops its copy too.
        assertEquals("", main.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", null));
        waitUntil("the server to drop the token", () -> server.state().tokens().isEmpty());
    }

    /** Logs in, taps 系统设置 on the home screen and waits for the settings page with the stored info. */
    private MainActivity openSystem() {
        MainActivity main = launch(MainActivity.class, login(PHONE, "123456"));
        // Index 8 is the ninth home entrance, 系统设置.
        tapTile(main, 8);
        waitUntil("the settings page", () -> shown(main) instanceof SystemFragment);
        // Idling lets the page fill in the stored info before the name is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("张晓燕", text(main, R.id.tv_name));
        return main;
    }

    private static View open(MainActivity main, int row, Class<? extends Fragment> screen) {
        // row is a view id on the settings page. After its tap, the fragment of type screen is
        // awaited and the looper idled so its view exists.
        main.findViewById(row).performClick();
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(shown(main)));
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main).requireView();
    }

    /** Types into the open QMUI edit dialog and taps 确定. */
    private static void answer(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((EditText) find(root, EditText.class, null)).setText(value);
        View ok = find(root, TextView.class, "确定");
        // 确定 may be a plain label inside a clickable container, so the walk climbs parents until
        // one takes clicks.
        while (!ok.isClickable()) {
            ok = (View) ok.getParent();
        }
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, Class<?> type, String text) {
        // Searches depth-first. When text is given, the match must also be a TextView showing
        // exactly that text, as the cast assumes.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void fill(View screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static void tapRow(RecyclerView list, int row) {
        // measure(0, 0) measures unspecified, and the layout gives a 1080x1920 frame, so the
        // RecyclerView creates views for its rows. Without it, getChildAt can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowText(RecyclerView list, int row) {
        // Rows are read from tv_name unless another id is given.
        return rowText(list, row, R.id.tv_name);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs(MainActivity main) {
        // Both printer choices live in the printer preferences file.
        return main.getSharedPreferences("printer", Context.MODE_PRIVATE);
    }

    private StandInState.Employee me() {
        // Employee 1 is the one logged in, the same id the resignation request carries.
        return server.state().employees().get(1L);
    }
}
