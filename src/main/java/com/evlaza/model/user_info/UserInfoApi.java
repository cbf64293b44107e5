/*
 * Retrofit interface for user endpoints: single and batch lookups by uid, Facebook id or phone,
 * account binding to Facebook, Google or phone, and patching the caller's own profile. Lookups
 * return ApiUser and account changes return Self. Each call is deferred until its Rx stream is
 * subscribed.
 */
package com.evlaza.model.user_info;

import com.evlaza.model.user_info.types.ApiUser;
import com.evlaza.model.user_info.types.Self;
import com.evlaza.model.user_info.types.SelfUpdateParam;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserInfoApi {
	/**
	 * uid fills the {uid} path segment, so uid 42 requests /users/42.
	 */
	@GET("/users/{uid}") Observable<ApiUser> userInfo(@Path("uid") long uid);

	/**
	 * Retrofit repeats an array Query once per element, so uids 1 and 2 send uids[]=1&uids[]=2; an
	 * empty call adds no parameter.
	 */
	@GET("/users/batch_info") Flowable<List<ApiUser>> batchUserInfo(@Query("uids[]") long ... uids);

	/**
	 * The query text is placed into the path and URL-encoded by Retrofit, so characters such as a
	 * slash cannot add path segments.
	 */
	@GET("/users/info_by_id/{id}") Observable<ApiUser> searchUser(@Path("id") String query);

	@FormUrlEncoded @POST("/users/{uid}/bind_facebook") Observable<Self> bindFacebook(@Path("uid") long uid, @Field("fb_token") String token);

	@FormUrlEncoded @POST("/users/{uid}/bind_google") Observable<Self> bindGoogle(@Path("uid") long uid, @Field("google_id_token") String token);

	/**
	 * The phone and the code are sent together as form fields.
	 */
	@FormUrlEncoded @POST("/users/{uid}/bind_phone") Observable<Self> bindPhone(@Path("uid") long uid, @Field("phone") String phone, @Field("code") String code);

	/**
	 * The param body is serialized by whatever converter the Retrofit instance was built with.
	 */
	@PATCH("/users/{uid}") Observable<Self> patchSelfInfo(@Path("uid") long uid, @Body SelfUpdateParam param);

	/**
	 * Each Facebook id becomes its own fb_ids[] parameter, in the same way as batchUserInfo.
	 */
	@GET("/users/batch_info_by_fb_ids") Observable<List<ApiUser>> batchUserByFacebook(@Query("fb_ids[]") String ... ids);

	@GET("/users/batch_info_by_phones") Observable<List<ApiUser>> batchUserByPhone(@Query("phones[]") String ... phones);
}
