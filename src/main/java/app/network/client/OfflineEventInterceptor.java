/*
 * Watches every response body for a business code of 0 and, when it finds one, posts an
 * OfflineEvent with the response message on the default EventBus. It reads the body from a copy of
 * the buffered source, so the response goes on to Retrofit unchanged. Parsing failures are printed
 * and ignored, and the response is returned either way.
 */
package app.network.client;

import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.OfflineEvent;

import com.google.gson.Gson;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;

public final class OfflineEventInterceptor implements Interceptor {

    /**
     * Built by GsonProvider on first use, so each interceptor instance holds one default Gson.
     */
    public final Lazy gson$delegate;
    public static final KProperty[] $$delegatedProperties;

    public OfflineEventInterceptor() {
        this.gson$delegate = LazyKt.lazy(GsonProvider.INSTANCE);
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (chain == null) {
            Intrinsics.throwJavaNpe("chain");
            throw null;
        }
        Response response = chain.proceed(chain.request());
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                BufferedSource responseSource = responseBody.source();
                if (responseSource != null) {
                    // Makes the source buffer the whole body in memory; otherwise the buffer may
                    // hold only part of it, and the parse would see cut-off JSON.
                    responseSource.request(Long.MAX_VALUE);
                    Buffer buffer = responseSource.getBuffer();
                    if (buffer != null) {
                        // Reading the clone leaves the original buffer full, so the converter
                        // further down still reads the entire body.
                        Buffer bufferCopy = buffer.clone();
                        Charset charset = Charsets.UTF_8;
                        String body;
                        try {
                            if (false) {
                                throw (EOFException) null;
                            }
                            body = bufferCopy.readString(bufferCopy.size(), charset);
                        } catch (EOFException eofException) {
                            // AssertionError is an Error, not an Exception, so the outer catch
                            // does not stop it.
                            throw new AssertionError(eofException);
                        }
                        Lazy gsonLazy = this.gson$delegate;
                        KProperty property = $$delegatedProperties[0];
                        // An empty or non-JSON body makes fromJson throw or return null; in both
                        // cases control ends in the catch below.
                        BaseResp parsedResp = (BaseResp) ((Gson) gsonLazy.getValue()).fromJson(body, BaseResp.class);
                        BaseResp baseResp = parsedResp;
                        Integer bizCode = baseResp.getBizCode();
                        // Only an exact code of 0 posts the event; a missing code or any other
                        // value does nothing.
                        if (bizCode != null && bizCode == 0) {
                            EventBus eventBus = EventBus.getDefault();
                            String message = baseResp.getMsg();
                            eventBus.post(new OfflineEvent(message));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only printed, so a body that cannot be parsed never blocks the
            // response.
            e.printStackTrace();
        }

        Intrinsics.checkNotNullExpressionValue(response, "response");
        return response;
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OfflineEventInterceptor.class), "gson", "getGson()Lcom/google/gson/Gson;");
        Reflection.property1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
