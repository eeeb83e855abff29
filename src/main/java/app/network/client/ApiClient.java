package app.network.client;

import android.content.Context;

import b.f.c.b0;
import b.f.c.d0.a0.o$x;
import b.f.c.d0.o;
import b.f.c.k;

import com.fennovo.fish.sharkapp.libs.net.RetrofitGetCacheInterceptor;

import g0.i;
import g0.j;
import g0.t.c.h;
import g0.t.c.p;

import h0.u;
import h0.y;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k0.d0_2;
import k0.e0_2;
import k0.i0_2;
import k0.z_2;

/**
 * Each constructor call builds a new client and replaces the static retrofit shared by every
 * instance.
 */
public class ApiClient {

    public static final Companion Companion = new Companion(null);

    public static String baseUrl;
    public static e0_2 retrofit;

    public ApiClient(Context context, g0.t.c.f marker) {

        y.b_2 builder = new y.b_2();
        // Values are in milliseconds: 50000 is 50 s, and the other two are 30 s each.
        builder.y_2 = h0.m0.c.a("timeout", 50000L, TimeUnit.MILLISECONDS);
        builder.z = h0.m0.c.a("timeout", 30000L, TimeUnit.MILLISECONDS);
        builder.A = h0.m0.c.a("timeout", 30000L, TimeUnit.MILLISECONDS);
        // Requests pass through these interceptors in this order, and responses come back in
        // reverse.
        builder.a(new RequestInterceptor());
        builder.a(new TokenInterceptor());
        builder.a(new OfflineEventInterceptor());
        // With a null context there is no disk cache and no cache interceptors.
        if (context != null) {
            Context ctx = context.getApplicationContext();
            h.a(ctx, "it.applicationContext");
            File cacheDir = ctx.getCacheDir();
            h.a(cacheDir, "it.applicationContext.cacheDir");
            String path = cacheDir.getPath();
            File cacheFile = new File(path, "retrofit");
            // 10485760 bytes is 10 × 1024 × 1024, or 10 MiB, kept under cacheDir/retrofit.
            builder.j = new h0.c(cacheFile, 10485760L);
            builder.k = null;
            ctx = context.getApplicationContext();
            h.a(ctx, "it.applicationContext");
            // The same interceptor class is registered twice: once through a() and once appended
            // to f, each as a separate instance.
            builder.a(new RetrofitGetCacheInterceptor(ctx));
            ctx = context.getApplicationContext();
            h.a(ctx, "it.applicationContext");
            RetrofitGetCacheInterceptor networkInterceptor = new RetrofitGetCacheInterceptor(ctx);
            builder.f.add(networkInterceptor);
        }

        y client = new y(builder);

        z_2 platform = z_2.a;
        List converterFactories = new ArrayList<>();
        List callAdapterFactories = new ArrayList<>();
        String url = baseUrl;
        // setBaseUrl must run before the first instance is built. Otherwise this throws.
        if (url == null) {
            h.b();
            throw null;
        }
        i0_2.a(url, "baseUrl == null");
        u httpUrl = u.d(url);
        i0_2.a(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.g();
        // The last path segment must be empty, so the URL must end in "/". A base ending "/api/"
        // passes, and one ending "/api" throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }

        // Gson with a fixed date format
        o excluder = o.k;
        b.f.c.y longSerializationPolicy = b.f.c.y.DEFAULT;
        b.f.c.d fieldNamingPolicy = b.f.c.d.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<b0> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int factoryCount = factories.size();
        // The extra 3 leaves room for the three date adapters. Both lists are empty here, so the
        // capacity is 3.
        int capacity = hierarchyFactories.size() + factoryCount + 3;
        List allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // The pattern is non-blank, so this always runs. java.util.Date, Timestamp and
        // java.sql.Date all use "yyyy-MM-dd HH:mm:ss".
        if (!"".equals("yyyy-MM-dd HH:mm:ss".trim())) {
            b.f.c.a dateAdapter = new b.f.c.a(Date.class, "yyyy-MM-dd HH:mm:ss");
            b.f.c.a timestampAdapter = new b.f.c.a(Timestamp.class, "yyyy-MM-dd HH:mm:ss");
            b.f.c.a sqlDateAdapter = new b.f.c.a(java.sql.Date.class, "yyyy-MM-dd HH:mm:ss");
            allFactories.add(b.f.c.d0.a0.o.a(Date.class, dateAdapter));
            allFactories.add(new o$x(Timestamp.class, timestampAdapter));
            allFactories.add(new o$x(java.sql.Date.class, sqlDateAdapter));
        }
        k gson = new k(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longSerializationPolicy, "yyyy-MM-dd HH:mm:ss", 2, 2, factories, hierarchyFactories, allFactories);

        k0.k0.a.a converterFactory = new k0.k0.a.a(gson);
        i0_2.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        k0.j0.a.g adapterFactory = new k0.j0.a.g(false);
        i0_2.a(adapterFactory, "factory == null");
        callAdapterFactories.add(adapterFactory);
        i0_2.a(client, "client == null");
        i0_2.a(client, "factory == null");
        Executor callbackExecutor = platform.a();
        List allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        allCallAdapterFactories.addAll(platform.a(callbackExecutor));
        // The +1 counts the k0.a converter added first below.
        int converterCount = converterFactories.size() + 1;
        int converterCapacity = platform.c() + converterCount;
        List allConverterFactories = new ArrayList<>(converterCapacity);
        // Order: k0.a first, then the Gson converter, then the platform converters.
        allConverterFactories.add(new k0.a());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableCallAdapterFactories = Collections.unmodifiableList(allCallAdapterFactories);
        retrofit = new e0_2(client, httpUrl, unmodifiableConverterFactories, unmodifiableCallAdapterFactories,
                callbackExecutor, false);
    }

    public final <T> T create(Class<T> reqServer) {
        if (reqServer == null) {
            h.a("reqServer");
            throw null;
        }
        // Reads the static field, so this uses whichever client was built last.
        e0_2 retrofit = this.retrofit;
        Object service;
        if (retrofit != null) {
            i0_2.a(reqServer);
            // Only when f is set: calls retrofit.a for each declared method that is not static and
            // that platform.a does not accept.
            if (retrofit.f) {
                z_2 platform = z_2.a;
                for (Method method : reqServer.getDeclaredMethods()) {
                    if (!platform.a(method) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.a(method);
                    }
                }
            }
            // The returned object is a proxy implementing reqServer, and its calls go to d0_2.
            service = Proxy.newProxyInstance(reqServer.getClassLoader(), new Class[]{reqServer},
                    new d0_2(retrofit, reqServer));
        } else {
            service = null;
        }
        // A null retrofit throws here instead of returning null.
        if (service == null) {
            h.b();
            throw null;
        }
        return (T) service;
    }

    public static final class Companion {
        public static final g0.w.f[] $$delegatedProperties;

        static {
            g0.w.f[] properties = new g0.w.f[1];
            g0.t.c.k reference = new g0.t.c.k(p.a(Companion.class), "instance", "<v#0>");
            p.a.a(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        public Companion(g0.t.c.f marker) {
        }

        /**
         * A null argument throws. resetInstance does nothing, so the URL only takes effect in
         * clients built after this call.
         */
        public final void setBaseUrl(String baseUrl) {
            if (baseUrl != null) {
                ApiClient.baseUrl = baseUrl;
                ApiClient.resetInstance(null);
                return;
            }
            h.a("baseUrl");
            throw null;
        }

        /**
         * Bit 1 of mask means the context was omitted, which gives a null context and no cache.
         */
        public static ApiClient getInstance$default(ApiClient.Companion companion, Context context, int mask) {
            if ((mask & 1) != 0) {
                context = null;
            }
            return companion.getInstance(context);
        }

        public final ApiClient getInstance(Context context) {
            // The mode is always SYNCHRONIZED, so only the first case runs.
            g0.e mode = g0.e.SYNCHRONIZED;
            // A new lazy is built on every call. Each call therefore constructs a new ApiClient
            // and replaces the static retrofit.
            ApiClientProvider initializer = new ApiClientProvider(context);
            g0.c lazy;
            switch (mode) {
                case SYNCHRONIZED:
                    lazy = new j<>(initializer, null, 2);
                    break;
                case PUBLICATION:
                    lazy = new i<>(initializer);
                    break;
                case NONE:
                    lazy = new g0.o<>(initializer);
                    break;
                default:
                    throw new g0.f();
            }
            g0.w.f property = $$delegatedProperties[0];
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
}
