/*
 * Sets up a Retrofit client for SyncService with timeouts from TimeoutConfig, a signed-header
 * interceptor and header logging. It logs the status message or the failure text of any call that
 * uses this object as its callback.
 */
package app.api;

import android.util.Log;

import app.listeners.TimeoutConfig;
import app.service.SyncService;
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

public final class SyncApiClient implements Callback<Object>
{
    public Retrofit retrofit;
    public SyncService service;

    public SyncApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // connectTimeout limits the TCP and TLS handshake, and readTimeout limits each wait
            // for incoming data; both are given in seconds here.
            httpClient.connectTimeout(TimeoutConfig.connectTimeout, TimeUnit.SECONDS);
            httpClient.readTimeout(TimeoutConfig.readTimeout, TimeUnit.SECONDS);

            SignedHeaderInterceptor shi = new SignedHeaderInterceptor(6);

            // Placed before the logger, so the logged headers include whatever this interceptor
            // added.
            httpClient.interceptors().add(shi);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(StringDecoder.decode(3942113543347036669L));

            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            // The proxy is created once per client instance and can build any number of calls, all
            // of which share this OkHttpClient's connection pool.
            service = retrofit.create(SyncService.class);
        }
    }

    @Override
    public void onResponse(Call<Object> call,
                           Response<Object> response)
    {
        // Retrofit calls this for every completed HTTP exchange, so error statuses are logged here
        // rather than in onFailure.
        Log.d(StringDecoder.decode(3942113388728214013L), response.message());
    }

    @Override
    public void onFailure(Call<Object> call,
                          Throwable t)
    {
        Log.d(StringDecoder.decode(3942113371548344829L), String.valueOf(t.getMessage()));
    }
}
