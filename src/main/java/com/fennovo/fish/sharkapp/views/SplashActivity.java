/*
 * Starts on the login graph from activity_splash. When a token is stored in the user preferences
 * and the activity is not being recreated, it rebuilds the session from the stored values and asks
 * UserViewModel.baseInfo for the user's stage. It then switches the navigation graph, or opens
 * MainActivity, according to the code in the callback.
 */
package com.fennovo.fish.sharkapp.views;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.achieve.viewmodels.UserViewModel;
import app.data.session.AppGlobals;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.TokenResp;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import kotlin.Unit;

/**
 * Launcher. It hosts the onboarding graphs, starting on nav_login. A login kept from an earlier
 * run is checked again and routed the way LoginFragment routes a fresh one.
 */
public final class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_splash);
        // Mode 0 is MODE_PRIVATE. A missing token reads as the empty string, which leaves the
        // login screen in place.
        SharedPreferences user = getSharedPreferences("user", 0);
        String token = user.getString("token", "");
        // A non-null bundle means the activity is being recreated and the navigation host restores
        // its own graph, so the check is not run a second time.
        if (bundle != null || TextUtils.isEmpty(token)) {
            return;
        }
        TokenResp tokenResp = new TokenResp();
        tokenResp.setToken(token);
        // expires_in falls back to 0 when it was never stored.
        tokenResp.setExpiresIn(user.getLong("expires_in", 0));
        AppGlobals.setmSessionKey(token);
        AppGlobals.setTokenResp(tokenResp);
        // The Kotlin callback must return Unit, hence Unit.INSTANCE; only the code is used, and
        // info is ignored.
        new ViewModelProvider(this).get(UserViewModel.class).baseInfo((code, info) -> {
            route(code);
            return Unit.INSTANCE;
        });
    }

    private void route(int code) {
        NavController controller = Navigation.findNavController(this, R.id.nav_host_fragment_container);
        // Codes 1, 3 and 4 each swap in a whole graph: audit, job training and study. Code 2 only
        // warns that registration is still under review and stays on login, and so does any other
        // code.
        switch (code) {
            case 1:
                controller.setGraph(R.navigation.nav_audit);
                break;
            case 2:
                Toast.makeText(this, "您的注册信息还在审核中，请等待审核完成后再试吧", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                controller.setGraph(R.navigation.nav_training);
                break;
            case 4:
                controller.setGraph(R.navigation.nav_study);
                break;
            case 5:
                startActivity(new Intent(this, MainActivity.class));
                // Code 5 opens the home screen and finishes the launcher, so Back from
                // MainActivity does not return here; AppTest.login checks both.
                finish();
                break;
            default:
                break;
        }
    }
}
