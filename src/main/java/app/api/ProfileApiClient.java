/*
 * Sets up a Retrofit client for ProfileService with a tagged-header interceptor, header logging
 * and Gson conversion. It also serves as a Callback typed for Object bodies, logging the status
 * message on a response and the exception message on a failure.
 */
package app.api;

import android.util.Log;

import app.service.ProfileService;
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

public final class ProfileApiClient implements Callback<Object>
{
    public ProfileService service;
    public Retrofit retrofit;

    public ProfileApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            TaggedHeaderInterceptor thi = new TaggedHeaderInterceptor(5);
            // Runs before the logging interceptor, so the logged request already carries the
            // headers this interceptor sets.
            httpClient.interceptors().add(thi);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(StringDecoder.decode(3942115141074870781L));

            // A default Gson has no custom adapters or naming policy, so JSON keys must match the
            // Java field names unless the fields are annotated.
            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            service = retrofit.create(ProfileService.class);
        }
    }

    @Override
    public void onResponse(Call<Object> call,
                           Response<Object> response)
    {
        // The status message is logged even for error codes, because Retrofit sends every HTTP
        // response here.
        Log.d(StringDecoder.decode(3942114840427160061L), response.message());
    }

    @Override
    public void onFailure(Call<Object> call,
                          Throwable t)
    {
        Log.d(StringDecoder.decode(3942114823247290877L), String.valueOf(t.getMessage()));
    }
}
