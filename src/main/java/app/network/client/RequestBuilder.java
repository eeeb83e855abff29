/*
 * Subclasses k so that each chained call returns this RequestBuilder instead of a plain superclass
 * object. Most overrides call the superclass method of the same name and then either cast its
 * result or return this. A few route elsewhere, such as b(int) and a(l). The named methods are
 * typed entry points to the same superclass calls that keep TranscodeType. Each cast holds only
 * when the superclass call returns this builder or another RequestBuilder.
 */
package app.network.client;

import android.content.Context;

import b.d.a.h;
import b.d.a.k;
import b.d.a.p.l;
import b.d.a.p.p.c.m;

public class RequestBuilder<TranscodeType> extends k implements Cloneable {
    public RequestBuilder(b.d.a.c context, b.d.a.l requestManager, Class transcodeClass, Context applicationContext) {
        super(context, requestManager, transcodeClass, applicationContext);
    }

    @Override
    public k a(b.d.a.t.e listener) {
        super.a(listener);
        return this;
    }

    @Override
    public b.d.a.t.a b(int size) {
        // Uses one value for both arguments of a(int, int): b(100) becomes a(100, 100).
        return (RequestBuilder) a(size, size);
    }

    @Override
    public b.d.a.t.a c(int value) {
        return (RequestBuilder) super.c(value);
    }

    @Override
    public b.d.a.t.a e() {
        return (RequestBuilder) super.e();
    }

    @Override
    public b.d.a.t.a f() {
        return (RequestBuilder) super.f();
    }

    @Override
    public b.d.a.t.a g() {
        return (RequestBuilder) super.g();
    }

    @Override
    public k a_5(b.d.a.t.a options) {
        return (RequestBuilder) super.a_5(options);
    }

    @Override
    public b.d.a.t.a a(b.d.a.t.a options) {
        // Routes to super.a_5, the same call as the a_5 override above, so both entry points
        // behave alike.
        return (RequestBuilder) super.a_5(options);
    }

    @Override
    public b.d.a.t.a b(boolean flag) {
        return (RequestBuilder) super.b(flag);
    }

    @Override
    public b.d.a.t.a a(Class resourceClass) {
        return (RequestBuilder) super.a(resourceClass);
    }

    @Override
    public b.d.a.t.a a(b.d.a.p.n.k strategy) {
        return (RequestBuilder) super.a(strategy);
    }

    @Override
    public b.d.a.t.a a(m strategy) {
        return (RequestBuilder) super.a(strategy);
    }

    @Override
    public k a(Integer resourceId) {
        return (RequestBuilder) super.a(resourceId);
    }

    @Override
    public k a(Object model) {
        super.a(model);
        return this;
    }

    @Override
    public k a(String model) {
        super.a(model);
        return this;
    }

    @Override
    public b.d.a.t.a a(int width, int height) {
        return (RequestBuilder) super.a(width, height);
    }

    @Override
    public b.d.a.t.a a(h priority) {
        return (RequestBuilder) super.a(priority);
    }

    @Override
    public b.d.a.t.a a(b.d.a.p.g option, Object value) {
        return (RequestBuilder) super.a(option, value);
    }

    @Override
    public b.d.a.t.a a(b.d.a.p.f signature) {
        return (RequestBuilder) super.a(signature);
    }

    @Override
    public b.d.a.t.a a(float value) {
        return (RequestBuilder) super.a(value);
    }

    @Override
    public b.d.a.t.a a(boolean flag) {
        return (RequestBuilder) super.a(flag);
    }

    @Override
    public b.d.a.t.a a(l transformation) {
        // Calls the two-argument a on this object with true as its second argument, so an override
        // of that overload also applies.
        return (RequestBuilder) a(transformation, true);
    }

    @Override
    public k a(b.d.a.m transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> a(int resourceId) {
        return (RequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> setTransitionOptions(b.d.a.m<?, ? super TranscodeType> transitionOptions) {
        // Makes the same call as the a(b.d.a.m) override above; only the return type differs,
        // keeping TranscodeType for callers.
        super.a(transitionOptions);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> applyRequestOptions(b.d.a.t.a<?> requestOptions) {
        // Makes the same call as a_5, typed to keep TranscodeType.
        return (RequestBuilder<TranscodeType>) super.a_5(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> b() {
        return (RequestBuilder<TranscodeType>) super.b();
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<TranscodeType> errorRes(int resourceId) {
        // Forwards the resource id to super.c, like c(int) above, but returns the typed builder.
        return (RequestBuilder<TranscodeType>) super.c(resourceId);
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        // The cast holds only when super.clone yields a RequestBuilder.
        return (RequestBuilder<TranscodeType>) super.clone();
    }
}
