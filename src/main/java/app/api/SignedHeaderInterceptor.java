/*
 * Signs every outgoing request by hashing the fixed number together with its method and full URL,
 * then forwards a copy of the request that carries both headers. Each instance always signs with
 * the number it was built with.
 */
package app.api;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/*
 * Adds "X-Client-Tag: <number>" and "X-Signature", the lowercase hex SHA-256 of
 * "<number> <METHOD> <url>", to each request.
 */
public final class SignedHeaderInterceptor implements Interceptor
{
    private final int number;

    public SignedHeaderInterceptor(int number)
    {
        this.number = number;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        String text = number + " " + request.method() + " " + request.url();
        byte[] digest;
        try
        {
            digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }

        // header() replaces any header of the same name. %064x pads with leading zeros, so the hex
        // is always 64 characters even when the digest begins with zero bytes.
        return chain.proceed(request.newBuilder()
                .header("X-Client-Tag", String.valueOf(number))
                .header("X-Signature", String.format("%064x", new BigInteger(1, digest)))
                .build());
    }
}
