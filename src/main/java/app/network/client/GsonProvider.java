package app.network.client;

import b.f.c.k;

import g0.t.c.i;

public final class GsonProvider extends i implements g0.t.b.a {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    /**
     * Supplies the Gson behind OfflineEventInterceptor's lazy gson property.
     */
    public k invoke() {
        return new k();
    }
}
