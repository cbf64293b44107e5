/*
 * Declares one Retrofit call that turns a latitude/longitude string, a key and a language into a
 * Geolocation, emitted through an RxJava Observable.
 */
package com.evlaza.model.geocoding;

import com.evlaza.model.geocoding.types.Geolocation;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface GeocodingApi {
    @Headers("Auth-Type:ThirdParty")
    @GET("https://maps.googleapis.com/maps/api/geocode/json")
    Observable<Geolocation> getGeolocation(@Query("latlng") String latitudeLongitude, @Query("key") String key, @Query("language") String language);
}
