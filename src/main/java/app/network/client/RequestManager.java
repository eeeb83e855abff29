/*
 * Subclasses l so that the builders it creates are RequestBuilder objects and the options it
 * passes on are RequestOptions. Loading by id or by string starts from e() and then sets the
 * model.
 */
package app.network.client;

import android.content.Context;
import android.graphics.drawable.Drawable;

import b.d.a.k;
import b.d.a.l;
import b.d.a.q.h;
import b.d.a.q.m;

public class RequestManager extends l {

    public RequestManager(b.d.a.c glide, h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /***
     * 重写RequestBuild
     */
    public k a(Class resourceClass) {
        return new RequestBuilder<>(a, this, resourceClass, b_4);
    }

    public k d() {
        // The cast holds only when super.d() builds its result through the a(Class) override
        // above.
        return (RequestBuilder) super.d();
    }

    public k e() {
        return (RequestBuilder) super.e();
    }

    public void a(b.d.a.t.f options) {
        if (options instanceof RequestOptions) {
            super.a(options);
        } else {
            // Any other options type is first copied into a new RequestOptions, so the superclass
            // always receives a RequestOptions.
            super.a(new RequestOptions().a(options));
        }
    }

    public k a(Integer resourceId) {
        return (RequestBuilder) e().a(resourceId);
    }

    public k a(String url) {
        return (RequestBuilder) e().a(url);
    }

    public RequestBuilder<Drawable> loadFromUrl(String url) {
        return (RequestBuilder<Drawable>) e().a(url);
    }

}
