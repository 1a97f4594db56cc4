/*
 * Sets up a Retrofit client for EventService whose requests carry headers added by a tagged-header
 * interceptor. It also acts as a Callback that logs the HTTP status message or the failure text of
 * ResultResponse calls. No timeouts are set, so OkHttp's defaults apply.
 */
package app.api;

import android.util.Log;

import app.model.ResultResponse;
import app.service.EventService;
import app.util.StringDecoder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class EventApiClient implements Callback<ResultResponse>
{
    public Retrofit retrofit;
    public EventService service;

    public EventApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // The HEADERS level logs request and response lines and headers, but no bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            TaggedHeaderInterceptor thi = new TaggedHeaderInterceptor(4);
            // Added ahead of the logger; since OkHttp runs application interceptors in insertion
            // order, the logged headers include the ones this interceptor adds.
            httpClient.interceptors().add(thi);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(StringDecoder.decode(3942113942778995197L));

            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            service = retrofit.create(EventService.class);
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including 4xx and 5xx codes; only the status
     * message is logged, never the ResultResponse body.
     */
    @Override
    public void onResponse(Call<ResultResponse> call,
                           Response<ResultResponse> response)
    {
        Log.d(StringDecoder.decode(3942113788160172541L), response.message());
    }

    @Override
    public void onFailure(Call<ResultResponse> call,
                          Throwable t)
    {
        Log.d(StringDecoder.decode(3942113770980303357L), String.valueOf(t.getMessage()));
    }
}
