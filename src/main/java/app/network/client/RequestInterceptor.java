/*
 * An OkHttp interceptor that passes each request down the chain unchanged and returns the response
 * it gets back.
 */
package app.network.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * First interceptor of every request. The app adds nothing here: the request goes on as it is.
 */
public final class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
