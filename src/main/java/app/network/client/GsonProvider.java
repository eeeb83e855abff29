/*
 * Shared initializer for Lazy fields: each invoke returns a new Gson with default settings, and
 * OfflineEventInterceptor uses it for its gson field.
 */
package app.network.client;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    public Gson invoke() {
        return new Gson();
    }
}
