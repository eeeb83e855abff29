/*
 * Covers the parts of the splash activity's navigation graph other than plain login: registering
 * with a store QR code, resetting a password by SMS code, and the agreement and policy pages.
 * Registration chains helpers in a fixed order. scanStore grants the camera, runs the scanner on
 * the JSON in STORE_QR and feeds its result back. requestCode then asks for an SMS code, which the
 * test reads back with server.lastSmsCode. Field checks are asserted straight after the submit
 * click because their toasts come during the click, while the server's answers are awaited.
 * destination and title read the current navigation destination and the top bar's title so the
 * tests can see where the graph ended up.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.SplashActivity;
import com.fennovo.fish.sharkapp.views.CameraFrames;
import com.fennovo.fish.sharkapp.views.user.ProtocolFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.StandInState.Employee;

/** The screens of the login graph besides login itself: register, forgot password, agreement and privacy policy. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginGraphTest extends AppTest {
    /**
     * The scanned payload; its storeId 1 is what the registered employee's storeId is checked
     * against.
     */
    private static final String STORE_QR = "{\"storeId\":1,\"storeName\":\"旗舰店\",\"employeeId\":1}";

    @Test
    public void newEmployeeRegistersWithTheStoreQrCode() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, null);
        splash.findViewById(R.id.tv_register).performClick();
        // Idling the main looper runs the navigation to the register page before its views are
        // used.
        idle();
        scanStore(splash);
        assertEquals("旗舰店", text(splash, R.id.tv_store_name));
        requestCode(splash, "13912345678");
        fill(splash, R.id.et_code, server.lastSmsCode("13912345678"));
        fill(splash, R.id.et_name, "周新来");
        fill(splash, R.id.et_password, "abc123");
        fill(splash, R.id.et_password2, "abc123");
        splash.findViewById(R.id.btn_submit).performClick();
        // A successful registration returns to the login page with the new phone filled in.
        waitUntil("the login screen", () -> destination(splash) == R.id.loginFragment);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13912345678", text(splash, R.id.et_phone));
        Employee e = server.state().employeeByPhone("13912345678");
        assertEquals("周新来", e.name);
        assertEquals("abc123", e.password);
        assertEquals(1, e.storeId);
        assertEquals(1, e.companyId);
        assertNull(e.positionCode);
        assertEquals(0, e.auditState);
        assertEquals(0, e.examState);
        // Registering also leaves a session token on the server, and that token maps to the new
        // employee's id; this assumes it is the only token there.
        assertEquals(Long.valueOf(e.id), server.state().tokens().values().iterator().next());
    }

    @Test
    public void registerFormIsCheckedFieldByFieldThenByTheServer() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, null);
        splash.findViewById(R.id.tv_register).performClick();
        idle();
        // Each submitExpecting finds the first field that fails, in form order: store, phone,
        // code, name, password length, matching passwords.
        submitExpecting(splash, "请扫描店铺二维码");
        scanStore(splash);
        submitExpecting(splash, "请输入正确的手机号");
        fill(splash, R.id.et_phone, "13800000002");
        submitExpecting(splash, "请输入验证码");
        fill(splash, R.id.et_code, "000000");
        submitExpecting(splash, "请输入姓名");
        fill(splash, R.id.et_name, "赵新人");
        fill(splash, R.id.et_password, "12345");
        // Five characters are refused, because the password needs at least six.
        submitExpecting(splash, "请输入不少于6位的密码长度");
        fill(splash, R.id.et_password, "123456");
        fill(splash, R.id.et_password2, "654321");
        submitExpecting(splash, "两次输入的密码不一致");
        // the phone belongs to an employee already
        requestCode(splash, "13800000002");
        fill(splash, R.id.et_code, server.lastSmsCode("13800000002"));
        fill(splash, R.id.et_password2, "123456");
        splash.findViewById(R.id.btn_submit).performClick();
        waitUntil("the server's answer", () -> ShadowToast.getTextOfLatestToast().startsWith("注册失败"));
        assertEquals("注册失败：该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.registerFragment, destination(splash));
        // The refused registration leaves the number of employees at six.
        assertEquals(6, server.state().employees().size());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        SplashActivity splash = launch(SplashActivity.class, null);
        splash.findViewById(R.id.tv_forgot).performClick();
        idle();
        requestCode(splash, "13800000001");
        fill(splash, R.id.et_code, server.lastSmsCode("13800000001"));
        fill(splash, R.id.et_password, "654321");
        fill(splash, R.id.et_password2, "654321");
        splash.findViewById(R.id.btn_submit).performClick();
        waitUntil("the login screen", () -> destination(splash) == R.id.loginFragment);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The reset is checked on the server first, then by logging in with the new password,
        // which must start MainActivity.
        assertEquals("654321", server.state().employeeByPhone("13800000001").password);
        submitLogin(splash, "13800000001", "654321");
        waitUntil("the home screen to start", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromTheLoginScreen() {
        SplashActivity splash = launch(SplashActivity.class, null);
        splash.findViewById(R.id.tv_protocol).performClick();
        idle();
        assertTrue(shown(splash) instanceof ProtocolFragment);
        assertEquals("鲨鱼1号用户使用协议", title(splash));
        assertTrue(text(splash, R.id.tv_content).startsWith("欢迎使用鲨鱼1号"));
        // The back button returns to the login page, and the privacy policy is opened from there.
        splash.findViewById(R.id.topBarBack).performClick();
        idle();
        assertEquals(R.id.loginFragment, destination(splash));
        splash.findViewById(R.id.tv_privacy).performClick();
        idle();
        assertEquals("隐私政策", title(splash));
        assertTrue(text(splash, R.id.tv_content).startsWith("我们重视您的个人信息保护"));
    }

    /** Taps 扫描店铺二维码 with the camera allowed, shows the scanner the store's QR code and returns its result. */
    private void scanStore(SplashActivity splash) throws Exception {
        // The permission is granted before the tap, so the scan starts directly without a
        // permission prompt.
        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        splash.findViewById(R.id.btn_scan).performClick();
        idle();
        IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(QRCodeScanActivity.class.getName(), request.intent.getComponent().getClassName());
        // The QR code is supplied before the scanner launches, and the scanner is expected to
        // finish by itself with a result.
        CameraFrames.supplyQrCode(STORE_QR);
        QRCodeScanActivity scanner = launch(QRCodeScanActivity.class, request.intent);
        idle();
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are passed back to the splash activity as its
        // activity result.
        shadowOf(splash).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Types the phone and taps 获取验证码; the button then counts down. */
    private void requestCode(SplashActivity splash, String phone) {
        fill(splash, R.id.et_phone, phone);
        splash.findViewById(R.id.tv_get_code).performClick();
        // The button's countdown text shows the request succeeded; the toast is checked after it.
        waitUntil("the countdown", () -> text(splash, R.id.tv_get_code).endsWith("秒后重试"));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
    }

    private static void submitExpecting(SplashActivity splash, String toast) {
        splash.findViewById(R.id.btn_submit).performClick();
        // The toast is read right after the click with no wait, so this only fits checks that run
        // before any server call.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void fill(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int destination(SplashActivity splash) {
        // Returns the id of the current destination in the navigation host.
        return Navigation.findNavController(splash, R.id.nav_host_fragment_container).getCurrentDestination().getId();
    }

    private static String title(SplashActivity splash) {
        return ((QMUITopBarLayout) splash.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }
}
