/*
 * Subclasses b.d.a.t.f so that chained calls return RequestOptions. Most methods call the
 * superclass method of the same name and cast the result, which holds only when that call returns
 * this object. RequestManager wraps any other options object in one of these through a(b.d.a.t.a).
 */
package app.network.client;

import b.d.a.h;
import b.d.a.p.l;
import b.d.a.p.n.k;
import b.d.a.p.p.c.m;

public final class RequestOptions extends b.d.a.t.f implements Cloneable {
    public RequestOptions() {
    }

    public b.d.a.t.a a() {
        return (RequestOptions) super.a();
    }

    public b.d.a.t.a b(boolean flag) {
        return (RequestOptions) super.b(flag);
    }

    public b.d.a.t.a c(int value) {
        return (RequestOptions) super.c(value);
    }

    public b.d.a.t.a clone() {
        return (RequestOptions) super.clone();
    }

    public b.d.a.t.a d() {
        // Unlike the other methods, this does not call the superclass; it only sets the inherited
        // field x and returns this.
        x = true;
        return this;
    }

    public b.d.a.t.a e() {
        return (RequestOptions) super.e();
    }

    public b.d.a.t.a f() {
        return (RequestOptions) super.f();
    }

    public b.d.a.t.a g() {
        return (RequestOptions) super.g();
    }

    public b.d.a.t.a a(Class resourceClass) {
        return (RequestOptions) super.a(resourceClass);
    }

    public b.d.a.t.a a(k strategy) {
        return (RequestOptions) super.a(strategy);
    }

    public b.d.a.t.a a(m strategy) {
        return (RequestOptions) super.a(strategy);
    }

    public b.d.a.t.a a(int value) {
        return (RequestOptions) super.a(value);
    }

    public b.d.a.t.a a(int width, int height) {
        return (RequestOptions) super.a(width, height);
    }

    public b.d.a.t.a a(h priority) {
        return (RequestOptions) super.a(priority);
    }

    public b.d.a.t.a a(b.d.a.p.g option, Object value) {
        return (RequestOptions) super.a(option, value);
    }

    public b.d.a.t.a a(b.d.a.p.f signature) {
        return (RequestOptions) super.a(signature);
    }

    public b.d.a.t.a a(float value) {
        return (RequestOptions) super.a(value);
    }

    public b.d.a.t.a a(boolean flag) {
        return (RequestOptions) super.a(flag);
    }

    public b.d.a.t.a a(l transformation) {
        // Calls the two-argument a on this object with true as its second argument.
        return (RequestOptions) a(transformation, true);
    }

    public RequestOptions a(b.d.a.t.a<?> options) {
        // RequestManager uses this to merge another options object into a new RequestOptions.
        return (RequestOptions) super.a(options);
    }
}
