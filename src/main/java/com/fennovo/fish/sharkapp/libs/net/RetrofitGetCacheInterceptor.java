/*
 * Decides for each GET whether to read the cache, and rewrites GET answers so that OkHttp stores
 * them. The same instance works in either interceptor position; the two are told apart by whether
 * the chain has a connection.
 */
package com.fennovo.fish.sharkapp.libs.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps GET answers in the client's cache and serves them from there while the device is offline.
 * As an application interceptor it asks for the cached copy when there is no network; as a network
 * interceptor it marks each GET answer storable but always due for a new fetch.
 */
public final class RetrofitGetCacheInterceptor implements Interceptor {
    private final Context context;

    public RetrofitGetCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Other methods pass through untouched, so their answers keep the server's own headers.
        if (!"GET".equals(request.method())) {
            return chain.proceed(request);
        }
        if (!isOnline()) {
            // With FORCE_CACHE and no stored copy, OkHttp answers 504 instead of going to the
            // network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        // Only a network interceptor's chain has a connection, so at the application level the
        // answer goes back as it came.
        if (chain.connection() == null) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=0").build();
    }

    private boolean isOnline() {
        // A missing ConnectivityManager and no active network both count as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
