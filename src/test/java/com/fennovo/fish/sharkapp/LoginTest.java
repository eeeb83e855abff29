/*
 * Checks the login flow from both entry activities. A login through the helper brings MainActivity
 * up on the employee's home figures. SplashActivity restores a stored token or refuses bad input,
 * and a token the server has revoked sends the user back to SplashActivity. Results are read from
 * views, toasts, dialogs, shared preferences and the server's token table.
 */
package com.fennovo.fish.sharkapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.data.session.AppGlobals;

import com.fennovo.fish.sharkapp.views.MainActivity;
import com.fennovo.fish.sharkapp.views.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    @Test
    public void onboardedEmployeeLogsInToHomeScreen() {
        MainActivity main = launch(MainActivity.class, login("13800000001", "123456"));
        // The figures arrive after a request, so the test waits for the order count before reading
        // the others.
        waitUntil("the day figures", () -> !text(main, R.id.tv_order).isEmpty());
        assertEquals("张晓燕", text(main, R.id.tv_name));
        assertEquals("店长", text(main, R.id.tv_job));
        waitUntil("the entrance grid", () -> ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 9);
        // three orders today: 2239 yuan in all, 1119 a customer, 659 owed; two messages unread
        assertEquals("2239", text(main, R.id.tv_achieve));
        assertEquals("3", text(main, R.id.tv_order));
        assertEquals("1119", text(main, R.id.tv_univalent));
        assertEquals("659", text(main, R.id.tv_debt));
        waitUntil("the unread badge", () -> "2".equals(text(main, R.id.tv_message_count)));
        // the password is not kept on the device; the saved token restores the login
        assertNull(main.getSharedPreferences("user", 0).getString("password", null));
        // The "info" preferences keep the employee id, 1 for this login.
        assertEquals(1L, main.getSharedPreferences("info", 0).getLong("id", 0));
    }

    @Test
    public void launcherRestoresAStoredLogin() {
        login("13800000001", "123456");
        // Clearing the in-memory key leaves the stored token as the only way back in.
        AppGlobals.sessionKey = null;
        // the next start of the app finds the saved token and goes straight to the home screen
        SplashActivity splash = launch(SplashActivity.class, null);
        // peek leaves the started intent queued, so getNextStartedActivity can take it on the next
        // line.
        waitUntil("the home screen to start", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // With one login done the server holds one token, and the restored key must equal it.
        assertEquals(server.state().tokens().keySet().iterator().next(), AppGlobals.sessionKey);
    }

    @Test
    public void emptyPhoneIsRefusedOnTheLoginScreen() {
        SplashActivity splash = launch(SplashActivity.class, null);
        submitLogin(splash, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // No token on the server means no login went through.
        assertTrue(server.state().tokens().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        SplashActivity splash = launch(SplashActivity.class, null);
        submitLogin(splash, "13800000001", "654321");
        waitUntil("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录失败：用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login stays on the splash screen and starts no activity.
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
    }

    @Test
    public void unknownTokenForcesLogoutBackToLogin() {
        Intent home = login("13800000001", "123456");
        // Revoking after login keeps the intent and the stored token on the device while the
        // server rejects that token.
        server.revokeAllTokens();
        // the home screen's requests carry a token the server no longer knows
        MainActivity again = launch(MainActivity.class, home);
        waitUntil("the forced-logout dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("登录已失效", messageOf(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Logout overwrites the saved token with an empty string rather than removing it, and the
        // home activity finishes.
        assertEquals("", again.getSharedPreferences("user", 0).getString("token", null));
        assertTrue(again.isFinishing());
    }

    /**
     * Text of the dialog's standard message view.
     */
    private static String messageOf(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
