/*
 * Adds the stored session key to outgoing requests as a token query parameter, and keeps that key
 * in step with the token response header. The key lives in AppGlobals.sessionKey. When the server
 * returns a different token, it is stored there and in the "user" shared preferences.
 */
package app.network.client;

import android.content.Context;

import app.data.session.AppGlobals;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class TokenInterceptor implements Interceptor {
    public TokenInterceptor() {
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) {
            Intrinsics.throwJavaNpe("chain");
            throw null;
        }

        Request request = chain.request();

        List<String> pathSegments = request.url().pathSegments();
        boolean containsLogin = pathSegments.contains("login");
        // The token is added unless a path segment is exactly "login", and a "logout" segment adds
        // it back: /user/info and /login/logout get ?token=…, while /login does not.
        if (!containsLogin || pathSegments.contains("logout")) {
            Request.Builder newReqBuild = request.newBuilder();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            String currentToken = AppGlobals.sessionKey;
            // A null key throws UninitializedPropertyAccessException, so a key must be stored
            // before any request that is not a login.
            if (currentToken != null) {
                urlBuilder.addQueryParameter("token", currentToken);
                newReqBuild.url(urlBuilder.build());
                request = newReqBuild.build();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("token");
                throw null;
            }
        }
        Response response = chain.proceed(request);
        String token = response.header("token");
        if (token != null) {
            String savedToken = AppGlobals.sessionKey;
            // This check also runs for login responses, so a token header that arrives while the
            // saved key is still null throws and is not stored.
            if (savedToken == null) {
                Intrinsics.throwUninitializedPropertyAccessException("token");
                throw null;
            }
            if (!Intrinsics.areEqual((Object) token, (Object) savedToken)) {
                AppGlobals.sessionKey = token;
                Context appContext = AppGlobals.appContext;
                if (appContext != null) {
                    // Mode 0 is private mode; apply writes to disk in the background, while the
                    // in-memory sessionKey is already updated.
                    appContext.getSharedPreferences("user", 0).edit().putString("token", token).apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(response, "response");

        return response;
    }
}
