/*
 * Creates a Retrofit client for SiteService against a fixed base URL and logs Voucher results
 * under the "App" tag. Requests get headers from a tagged-header interceptor and then pass through
 * header-level logging. OkHttp's default timeouts apply.
 */
package app.api;

import android.util.Log;

import app.model.Voucher;
import app.service.SiteService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SiteApiClient implements Callback<Voucher>
{
    public SiteService service;
    public Retrofit retrofit;

    public SiteApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            TaggedHeaderInterceptor thi = new TaggedHeaderInterceptor(6);
            httpClient.interceptors().add(thi);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // A base URL with no path needs no trailing slash; if a path segment were added,
            // Retrofit would require it to end in "/".
            retrofitBuilder.baseUrl("https://api.example");

            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            service = retrofit.create(SiteService.class);
        }
    }

    /**
     * For 2xx codes the body is the Voucher that Gson converted; String.valueOf logs a null body
     * as "null" and otherwise uses Voucher's toString.
     */
    @Override
    public void onResponse(Call<Voucher> call,
                           Response<Voucher> response)
    {
        // error responses carry no body
        Log.d("App", String.valueOf(response.body()));
    }

    @Override
    public void onFailure(Call<Voucher> call,
                          Throwable t)
    {
        // Covers transport errors and conversion failures; a null message is logged as "null".
        Log.d("App", String.valueOf(t.getMessage()));
    }
}
