/*
 * A Retrofit API in which getItem fills the id into items/{id} and getList takes a whole URL or a
 * path resolved against the base URL; both add the key as a query parameter.
 */
package app.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SearchService
{
    @GET("items/{id}")
    Call<Object> getItem(@Path("id") String id, @Query("key") String key);

    @GET
    Call<Object> getList(@Url String link, @Query("key") String key);
}
