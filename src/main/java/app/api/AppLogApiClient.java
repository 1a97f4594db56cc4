/*
 * Builds a Retrofit client for the AppLogService interface and logs the result of any call that is
 * enqueued with this object as its callback. The constructor builds an OkHttp client with timeouts
 * from TimeoutConfig, then a signed-header interceptor and a header-level logger. It then adds
 * Gson conversion and creates the service proxy from the finished Retrofit instance.
 */
package app.api;

import android.util.Log;

import app.listeners.TimeoutConfig;
import app.service.AppLogService;
import app.util.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppLogApiClient implements Callback<Object>
{
    /**
     * Holds the built Retrofit instance; service is created from it, so this must be set first.
     */
    public Retrofit retrofit;
    public AppLogService service;

    public AppLogApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // Both timeouts are given in seconds; the write and overall call timeouts keep
            // OkHttp's defaults.
            httpClient.connectTimeout(TimeoutConfig.connectTimeout, TimeUnit.SECONDS);
            httpClient.readTimeout(TimeoutConfig.readTimeout, TimeUnit.SECONDS);

            SignedHeaderInterceptor sih = new SignedHeaderInterceptor(2);

            // OkHttp runs application interceptors in the order they were added, so this one
            // changes each request before the logger sees it.
            httpClient.interceptors().add(sih);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(StringDecoder.decode(3942110339301433853L));

            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            // Retrofit generates a proxy whose methods return Call objects bound to the base URL
            // and converter set above.
            service = retrofit.create(AppLogService.class);
        }
    }

    @Override
    public void onResponse(Call<Object> call,
                           Response<Object> response)
    {
        Log.d(StringDecoder.decode(3942110184682611197L), response.message());
    }

    @Override
    public void onFailure(Call<Object> call,
                          Throwable t)
    {
        // String.valueOf turns a null exception message into the text "null", so the log call
        // never receives null.
        Log.d(StringDecoder.decode(3942110167502742013L), String.valueOf(t.getMessage()));
    }
}
