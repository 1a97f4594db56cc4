/*
 * Forwards each request with the constructor's number as its X-Client-Tag header; header()
 * replaces any tag already present, and no signature is added.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/*
 * Adds the header "X-Client-Tag: <number>" to each request.
 */
public final class TaggedHeaderInterceptor implements Interceptor
{
    private final int number;

    public TaggedHeaderInterceptor(int number)
    {
        this.number = number;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        return chain.proceed(chain.request().newBuilder()
                .header("X-Client-Tag", String.valueOf(number))
                .build());
    }
}
