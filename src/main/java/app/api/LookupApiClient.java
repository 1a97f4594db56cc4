/*
 * Builds a Retrofit client for LookupService and offers buildCall, which prepares a lookup request
 * for an email address. The class is also a Callback for RegistrationData responses and logs the
 * status message or the failure text. A caller can pass it to enqueue on the Call that buildCall
 * returns.
 */
package app.api;

import android.util.Log;

import app.model.RegistrationData;
import app.service.LookupService;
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

public final class LookupApiClient implements Callback<RegistrationData>
{
    public LookupService service;
    public Retrofit retrofit;

    public LookupApiClient()
    {
        if (retrofit == null)
        {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            // This interceptor runs before the logger because OkHttp runs interceptors in the
            // order they were added.
            TaggedHeaderInterceptor thi = new TaggedHeaderInterceptor(3);
            httpClient.interceptors().add(thi);

            //add logging as last interceptor
            httpClient.interceptors().add(logging);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(StringDecoder.decode(3942109540437516797L));

            Gson gson = new GsonBuilder().create();

            //Add your converter
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(httpClient.build());
            retrofit = retrofitBuilder.build();
        }

        if (service == null)
        {
            service = retrofit.create(LookupService.class);
        }
    }

    @Override
    public void onResponse(Call<RegistrationData> call,
                           Response<RegistrationData> response)
    {
        Log.d(StringDecoder.decode(3942109355753923069L), response.message());
    }

    @Override
    public void onFailure(Call<RegistrationData> call,
                          Throwable t)
    {
        Log.d(StringDecoder.decode(3942109338574053885L), String.valueOf(t.getMessage()));
    }

    /**
     * Returns a Call that has not run yet; nothing is sent until the caller uses execute() or
     * enqueue(). Each Call can run only once, so a retry needs clone(). The second argument is a
     * fixed string from StringDecoder.
     */
    public Call<RegistrationData> buildCall(String email)
    {
        return service.lookup(email, StringDecoder.decode(3942109385818694141L));
    }
}
