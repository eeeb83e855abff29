/*
 * Holds process-wide static session state: an application Context, a session key and a token
 * response. Each is set and read directly through static members, with no synchronization.
 */
package app.data.session;

import android.content.Context;

import com.fennovo.fish.sharkapp.models.TokenResp;

public final class AppGlobals {
    public static Context appContext;
    public static String sessionKey;
    public static TokenResp tokenResp;
    public static final AppGlobals INSTANCE = new AppGlobals();

    public static Context getAppContext() {
        return appContext;
    }

    public static void setmSessionKey(String key) {
        sessionKey = key;
    }

    public static void setTokenResp(TokenResp resp) {
        tokenResp = resp;
    }
}
