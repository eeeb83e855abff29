/*
 * A Kotlin initializer whose invoke builds a new ApiClient from the captured context; a null
 * context gives a client without a disk cache.
 */
package app.network.client;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiClientProvider extends Lambda implements Function0 {
    public final Context $context;

    public ApiClientProvider(Context context) {
        super(0);
        this.$context = context;
    }

    public ApiClient invoke() {
        return  new ApiClient(this.$context, null);
    }
}
