/*
 * Declares the backend endpoints as Retrofit calls, resolved against the "api/" base URL that
 * RestController sets. Every method takes the Authorization header as a parameter, so each caller
 * passes it per request. Reads are GETs filtered by query parameters. Device data, rates and
 * feedback are POSTed as bodies that Gson turns into JSON. Calls typed Call<Object> give back
 * whatever JSON the server sends, as generic Gson values.
 */
package com.teldetro.relaxingsounds.http;

import com.google.gson.JsonObject;
import com.teldetro.relaxingsounds.model.CategoryResponse;
import com.teldetro.relaxingsounds.model.DeepLink;
import com.teldetro.relaxingsounds.model.Rate;
import com.teldetro.relaxingsounds.model.SoundResponse;
import com.teldetro.relaxingsounds.model.SyncSounds;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend. auth is "Bearer " + the api token of the init meta.
 */
public interface HttpService {

    @GET("statickeys")
    Call<Map<String, String>> getStaticKeys(@Query("lang") String language, @Header("Authorization") String auth);

    @GET("categories")
    Call<CategoryResponse> getCategories(@Header("Authorization") String auth, @Query("search") String search, @Query("include") String include);

    /**
     * With favorites given (even empty) and no category, the answer is the device's synced mix.
     */
    @GET("songs")
    Call<SoundResponse> getSounds(@Query("favorites") String favorites, @Query("song_group_id") Integer categoryId, @Query("sort") String sort, @Header("Authorization") String auth);

    /**
     * As in getCategories, a null search or sort is left out of the request.
     */
    @GET("songs/new")
    Call<SoundResponse> getNewSounds(@Query("search") String search, @Query("sort") String sort, @Header("Authorization") String auth);

    @POST("songs/sync")
    Call<SoundResponse> syncSounds(@Body SyncSounds syncSounds, @Header("Authorization") String auth);

    /**
     * The map is sent as a flat JSON object of its keys and values.
     */
    @POST("devices/adjust")
    Call<Object> sendAdjustId(@Body Map<String, String> params, @Header("Authorization") String auth);

    @POST("deeplink")
    Call<DeepLink> deepLink(@Body Map<String, String> params, @Header("Authorization") String auth);

    @POST("devices/pushtoken")
    Call<Object> sendPushToken(@Body Map<String, String> params, @Header("Authorization") String auth);

    @POST("rates")
    Call<Object> sendRate(@Body Rate rate, @Header("Authorization") String auth);

    @POST("rates/feedback")
    Call<Object> rateFeedback(@Body JsonObject feedback, @Header("Authorization") String auth);
}
