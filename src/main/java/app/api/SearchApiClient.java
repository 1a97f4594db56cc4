/*
 * Wraps a Retrofit SearchService client and offers loadItem and loadList, which enqueue
 * asynchronous requests only for non-empty input. The results of those requests come back to this
 * object's callbacks. Each request passes through a signed-header interceptor and then a
 * header-level logger. Failures are written to the error log with Log.e.
 */
package app.api;

import android.util.Log;

import app.service.SearchService;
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

public final class SearchApiClient implements Callback<Object>
{
    public SearchService service;
    public Retrofit retrofit;

    public SearchApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            SignedHeaderInterceptor shi = new SignedHeaderInterceptor(5);
            // Insertion order matters here: OkHttp runs this before the logger, so the log shows
            // the request as this interceptor left it.
            httpClient.interceptors().add(shi);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(StringDecoder.decode(3942113143915078141L));

            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            service = retrofit.create(SearchService.class);
        }
    }

    @Override
    public void onResponse(Call<Object> call,
                           Response<Object> response)
    {
    }

    @Override
    public void onFailure(Call<Object> call,
                          Throwable t)
    {
        Log.e(StringDecoder.decode(3942112276331684349L), String.valueOf(t.getMessage()));
    }

    /**
     * Both null and "" take the else branch and send nothing; string concatenation there prints a
     * null id as "null".
     */
    public void loadItem(String id)
    {
        if ((id != null) && (!id.isEmpty()))
        {
            Log.d(StringDecoder.decode(3942112637108937213L), StringDecoder.decode(3942112619929068029L) + id);
            // enqueue returns at once, and Retrofit later calls onResponse or onFailure on this
            // object, by default on the Android main thread.
            service.getItem(id, StringDecoder.decode(3942112486785081853L)).enqueue(this);
        }
        else
        {
            Log.d(StringDecoder.decode(3942112456720310781L), StringDecoder.decode(3942112439540441597L) + id);
        }
    }

    /**
     * Follows the same rule as loadItem: only a non-null, non-empty link is sent, together with a
     * fixed second argument from StringDecoder.
     */
    public void loadList(String linkToDisplay)
    {
        if ((linkToDisplay != null) && (!linkToDisplay.isEmpty()))
        {
            Log.d(StringDecoder.decode(3942112989296255485L), StringDecoder.decode(3942112972116386301L) + linkToDisplay);
            service.getList(linkToDisplay, StringDecoder.decode(3942112843267367421L)).enqueue(this);
        }
        else
        {
            Log.d(StringDecoder.decode(3942112813202596349L), StringDecoder.decode(3942112796022727165L) + linkToDisplay);
        }
    }
}
