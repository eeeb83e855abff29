package app.network.client;

import b.f.c.k;

import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.OfflineEvent;

import e0.x.w;

import g0.t.c.h;
import g0.t.c.m;
import g0.t.c.p;

import h0.g0_2;
import h0.i0_2;
import h0.v;

import java.io.EOFException;
import java.nio.charset.Charset;

/**
 * Reads each response body and posts an OfflineEvent when bizCode is 0. The response is returned
 * unchanged.
 */
public final class OfflineEventInterceptor implements v {

    public final g0.c gson$delegate;
    public static final g0.w.f[] $$delegatedProperties;

    public OfflineEventInterceptor() {
        this.gson$delegate = w.a(GsonProvider.INSTANCE);
    }

    public g0_2 a(v.a chain) {
        if (chain == null) {
            h.a("chain");
            throw null;
        }
        h0.m0.f.f realChain = (h0.m0.f.f) chain;
        g0_2 response = realChain.a(realChain.f);
        try {
            i0_2 responseBody = response.k;
            if (responseBody != null) {
                i0.h responseSource = responseBody.c();
                if (responseSource != null) {
                    // Buffers the whole body and reads a clone of the buffer, so the caller can
                    // still read every byte of the response.
                    responseSource.e(Long.MAX_VALUE);
                    i0.f buffer = responseSource.e();
                    if (buffer != null) {
                        i0.f bufferCopy = buffer.clone();
                        Charset charset = g0.y.a.a;
                        String body;
                        try {
                            // This block never runs. It only keeps the EOFException catch legal.
                            if (false) {
                                throw (EOFException) null;
                            }
                            body = bufferCopy.a(bufferCopy.b_4, charset);
                        } catch (EOFException eofException) {
                            throw new AssertionError(eofException);
                        }
                        g0.c gsonLazy = this.gson$delegate;
                        g0.w.f property = $$delegatedProperties[0];
                        BaseResp parsedResp = (BaseResp) ((k) gsonLazy.getValue()).a(body, BaseResp.class);
                        BaseResp baseResp = parsedResp;
                        Integer bizCode = baseResp.getBizCode();
                        // Only bizCode 0 posts the event. A null or any other code does nothing.
                        if (bizCode != null && bizCode == 0) {
                            j0.a.a.c eventBus = j0.a.a.c.b();
                            String message = baseResp.getMsg();
                            eventBus.a(new OfflineEvent(message));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        h.a(response, "response");
        return response;
    }

    static {
        g0.w.f[] properties = new g0.w.f[1];
        // Holds the property reference for the lazy gson. The Gson is only built on first use.
        m reference = new m(p.a(OfflineEventInterceptor.class), "gson", "getGson()Lcom/google/gson/Gson;");
        p.a.a(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }
}
