package app.network.client;

import android.content.Context;

import g0.t.c.i;

public final class ApiClientProvider extends i implements g0.t.b.a {
    public final Context $context;

    public ApiClientProvider(Context context) {
        super(0);
        this.$context = context;
    }

    /**
     * The captured context may be null, which builds a client without a cache.
     */
    public ApiClient invoke() {
        return  new ApiClient(this.$context, null);
    }
}
