/*
 * A Retrofit API with one GET to the relative path lookup, which sends the email and key as
 * URL-encoded query parameters.
 */
package app.service;

import app.model.RegistrationData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LookupService
{
    @GET("lookup")
    Call<RegistrationData> lookup(@Query("email") String email, @Query("key") String key);
}
