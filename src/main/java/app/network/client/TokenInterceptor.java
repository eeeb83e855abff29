package app.network.client;

import android.content.Context;

import app.data.session.AppGlobals;

import g0.t.c.h;

import h0.b0;
import h0.g0_2;
import h0.u;
import h0.v;

import java.util.List;

/**
 * Adds the session token to the request URL. It also saves any differing token returned in the
 * response.
 */
public final class TokenInterceptor implements v {
    public TokenInterceptor() {
    }

    public g0_2 a(v.a chain) {
        if (chain == null) {
            h.a("chain");
            throw null;
        }

        h0.m0.f.f realChain = (h0.m0.f.f) chain;

        b0 request = realChain.f;

        List<String> pathSegments = request.a_4.f;
        boolean containsLogin = pathSegments.contains("login");
        // Every request gets the token except one with a "login" path segment. A path with both
        // "login" and "logout" still gets it.
        if (!containsLogin || pathSegments.contains("logout")) {
            b0.a newReqBuild = new b0.a(request);
            u.a urlBuilder = request.a_4.f();
            String currentToken = AppGlobals.sessionKey;
            // A null sessionKey throws, so it must be set before any request that is not a login.
            if (currentToken != null) {
                urlBuilder.b("token", currentToken);
                newReqBuild.a(urlBuilder.a());
                request = newReqBuild.a();
            } else {
                h.b("token");
                throw null;
            }
        }
        g0_2 response = realChain.a(request, realChain.b_4, realChain.c, realChain.d);
        String token = response.j.a("token");
        if (token != null) {
            String savedToken = AppGlobals.sessionKey;
            // A token in the response while sessionKey is null throws, and this includes login
            // requests.
            if (savedToken == null) {
                h.b("token");
                throw null;
            }
            // A new token is saved in memory and in the "user" preferences under "token". apply()
            // writes to disk asynchronously.
            if (!h.a((Object) token, (Object) savedToken)) {
                AppGlobals.sessionKey = token;
                Context appContext = AppGlobals.appContext;
                if (appContext != null) {
                    appContext.getSharedPreferences("user", 0).edit().putString("token", token).apply();
                } else {
                    h.b("context");
                    throw null;
                }
            }
        }
        h.a(response, "response");

        return response;
    }
}
