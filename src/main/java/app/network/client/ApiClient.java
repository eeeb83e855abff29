/*
 * Builds the shared Retrofit instance that turns service interfaces into HTTP clients. getInstance
 * passes a context, or null, to ApiClientProvider through a Kotlin Lazy. The constructor builds an
 * OkHttpClient with fixed timeouts, three interceptors and, when a context is given, a disk cache.
 * It then stores a Retrofit bound to the static baseUrl with a Gson converter, and create asks
 * that stored Retrofit for a service proxy. setBaseUrl must run before the first getInstance call,
 * because the constructor needs the URL.
 */
package app.network.client;

import android.content.Context;

import com.fennovo.fish.sharkapp.libs.net.RetrofitGetCacheInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static final Companion Companion = new Companion(null);

    /**
     * Read by the constructor when it builds Retrofit, and written by setBaseUrl; a null value at
     * construction time throws.
     */
    public static String baseUrl;
    /**
     * Shared by every ApiClient: each constructor call overwrites it and create reads it, so a
     * service always comes from the client built most recently.
     */
    public static Retrofit retrofit;

    public ApiClient(Context context, DefaultConstructorMarker marker) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 50000 ms is 50 s to connect; reads and writes each get 30 s.
        builder.connectTimeout(50000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        // OkHttp runs application interceptors in the order they are added, so TokenInterceptor
        // sees the request after RequestInterceptor, and OfflineEventInterceptor sees the response
        // before TokenInterceptor does.
        builder.addInterceptor(new RequestInterceptor());
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new OfflineEventInterceptor());
        // Without a context the client has no disk cache and gets neither cache interceptor;
        // getInstance() always takes this path.
        if (context != null) {
            Context ctx = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "it.applicationContext");
            File cacheDir = ctx.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "it.applicationContext.cacheDir");
            String path = cacheDir.getPath();
            File cacheFile = new File(path, "retrofit");
            // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cache in the "retrofit" folder of the
            // app cache directory.
            builder.cache(new Cache(cacheFile, 10485760L));
            ctx = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "it.applicationContext");
            // The same interceptor class is registered twice: once as an application interceptor
            // and once as a network interceptor, each as a separate instance.
            builder.addInterceptor(new RetrofitGetCacheInterceptor(ctx));
            ctx = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "it.applicationContext");
            RetrofitGetCacheInterceptor networkInterceptor = new RetrofitGetCacheInterceptor(ctx);
            builder.addNetworkInterceptor(networkInterceptor);
        }

        OkHttpClient client = builder.build();

        String url = baseUrl;
        // Reached when setBaseUrl has not been called yet; construction then fails with
        // NullPointerException.
        if (url == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Retrofit checks that the URL ends in "/": a base ending "/api/" passes, and one ending
        // "/api" throws.
        // Gson with a fixed date format: java.util.Date, Timestamp and java.sql.Date all use
        // "yyyy-MM-dd HH:mm:ss".
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();
    }

    public final <T> T create(Class<T> reqServer) {
        if (reqServer == null) {
            Intrinsics.throwJavaNpe("reqServer");
            throw null;
        }
        Retrofit retrofit = this.retrofit;
        Object service;
        if (retrofit != null) {
            // The returned object is a proxy implementing reqServer.
            service = retrofit.create(reqServer);
        } else {
            service = null;
        }
        // A missing Retrofit throws NullPointerException here instead of returning null, so
        // callers never receive null.
        if (service == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return (T) service;
    }

    public static final class Companion {
        public static final KProperty[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference0Impl reference = new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "<v#0>");
            Reflection.property0(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Only stores the URL, because resetInstance does nothing; the new URL takes effect when
         * the next getInstance call builds a client.
         */
        public final void setBaseUrl(String baseUrl) {
            if (baseUrl != null) {
                ApiClient.baseUrl = baseUrl;
                ApiClient.resetInstance(null);
                return;
            }
            Intrinsics.throwJavaNpe("baseUrl");
            throw null;
        }

        public static ApiClient getInstance$default(ApiClient.Companion companion, Context context, int mask) {
            // Bit 0 of mask marks the context argument as omitted: with mask 1, any context passed
            // in is replaced by null.
            if ((mask & 1) != 0) {
                context = null;
            }
            return companion.getInstance(context);
        }

        /**
         * A fresh Lazy is made on each call, so every call builds a new ApiClient with its own
         * OkHttpClient and replaces the shared Retrofit. The second getValue returns the same
         * object as the first.
         */
        public final ApiClient getInstance(Context context) {
            ApiClientProvider initializer = new ApiClientProvider(context);
            Lazy lazy = LazyKt.lazy(initializer);
            KProperty property = $$delegatedProperties[0];
            ApiClient instance = (ApiClient) lazy.getValue();
            ApiClient.resetInstance(instance);
            return (ApiClient) lazy.getValue();
        }

        public Companion() {
        }
    }

    // No-op.
    public static final void resetInstance(ApiClient client) {
    }

    // The Kotlin view models call getInstance() without a context: no cache.
    public static ApiClient getInstance() {
        return Companion.getInstance$default(Companion, null, 1);
    }
}
