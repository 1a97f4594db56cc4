package c5;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/*
 * Logs each request and its reply through OkHttp's HttpLoggingInterceptor, at the level whose
 * ordinal is c: 0 NONE, 1 BASIC, 2 HEADERS, 3 BODY.
 */
public final class b_2 implements Interceptor
{
    public int c;

    private final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        logging.setLevel(HttpLoggingInterceptor.Level.values()[c]);
        return logging.intercept(chain);
    }
}
