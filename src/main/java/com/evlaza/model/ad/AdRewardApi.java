/*
 * Declares the ad-reward POST endpoints for Retrofit to implement at runtime. Two send
 * form-encoded fields, and offlineReward posts to the same screen-reward path as adScreenReward
 * with no parameters at all.
 */
package com.evlaza.model.ad;

import com.evlaza.model.ad.types.AdRewardInfo;
import com.evlaza.model.ad.types.AdScreenReward;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for ad rewards; each call returns an Observable that emits the server's reward record
 * once the POST completes.
 */
public interface AdRewardApi {
    /**
     * The fields go out form-encoded, and Retrofit leaves any field whose argument is null out of
     * the request. objectId is typed Object, so it is turned into text by Retrofit's string
     * conversion.
     */
    @FormUrlEncoded
    @POST("/ad/receive_reward")
    Observable<AdRewardInfo> adReward(
            @Field("channel") String channel,
            @Field("object_id") Object objectId,
            @Field("reward_joy_amount") Integer rewardJoyAmount,
            @Field("reward_multiple") Integer rewardMultiple);

    @FormUrlEncoded
    @POST("/ad/receive_screen_reward")
    Observable<AdScreenReward> adScreenReward(
            @Field("reward_multiple") Integer rewardMultiple,
            @Field("reward_type") String rewardType,
            @Field("reward_amount") Integer rewardAmount);

    @POST("/ad/receive_screen_reward")
    Observable<AdScreenReward> offlineReward();

}
