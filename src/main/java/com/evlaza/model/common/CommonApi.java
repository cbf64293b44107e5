/*
 * Declares the app's common REST endpoints as a Retrofit interface: banners, version checks, phone
 * checks and verification codes, push registration, timed treasure boxes, recommendation lists,
 * winners, newbie rewards, share links, feedback and a few reward actions. Retrofit builds each
 * request from the annotations: @Query values go into the URL, @Path values replace the braces in
 * the path, and @Field values go into a form body, which needs @FormUrlEncoded on the method.
 * Methods marked with the static "Auth-Type:Basic" header send it on their request, and the others
 * don't. Every method but deletePushRegInfo returns an RxJava Observable that emits the parsed
 * response body. The calls share no state and need no particular order.
 */
package com.evlaza.model.common;

import com.evlaza.model.base.types.BooleanResult;
import com.evlaza.model.base.types.ExistenceResult;
import com.evlaza.model.common.types.ActivityBanner;
import com.evlaza.model.common.types.CommodityInfo;
import com.evlaza.model.common.types.EnergyCircleReward;
import com.evlaza.model.common.types.GameDiscovery;
import com.evlaza.model.common.types.HomeRecommend;
import com.evlaza.model.common.types.LeftTimeResult;
import com.evlaza.model.common.types.RewardResult;
import com.evlaza.model.common.types.ScratchResult;
import com.evlaza.model.common.types.ShortLinkInfo;
import com.evlaza.model.common.types.TreasureBoxInfo;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.common.types.WinAmount;
import com.evlaza.model.common.types.WinnerInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommonApi {

    @Headers("Auth-Type:Basic")
    @GET("/common/activity_banners")
    Observable<ActivityBanner> activityBanners();

    @GET("/profile_banner")
    @Headers("Auth-Type:Basic")
    Observable<ActivityBanner> selfActivityBanners();

    @GET("/common/latest_version")
    @Headers("Auth-Type:Basic")
    Observable<VersionInfo> latestVersion(@Query("platform") String platform, @Query("branch_feature") String featureCode, @Query("version") String versionCode);

    @GET("/common/phone_exists")
    @Headers("Auth-Type:Basic")
    Observable<ExistenceResult> isPhoneBind(@Query("phone") String phone);

    @Headers("Auth-Type:Basic")
    @FormUrlEncoded
    @POST("/common/verification_code")
    Observable<BooleanResult> code(@Field("phone") String phone);

    /**
     * Unlike most endpoints here, this one carries no Auth-Type header.
     */
    @FormUrlEncoded
    @POST("/common/push")
    Observable<BooleanResult> uploadPushRegInfo(@Field("fcm_reg_id") String  regId);

    /**
     * Returns a Completable, not an Observable, so no body is parsed. "Connection:close" keeps
     * this connection from being reused.
     */
    @DELETE("/common/push")
    @Headers("Connection:close")
    Completable deletePushRegInfo();

    @FormUrlEncoded
    @Headers("Auth-Type:Basic")
    @POST("/common/branch_data")
    Observable<BooleanResult> uploadBranchRawData(@Field("raw_data_string") String rawDataString);

    @GET("/period_treasures/left_time")
    Observable<LeftTimeResult> periodTreasures();

    @GET("/period_treasures/current_receive_records")
    Observable<List<TreasureBoxInfo>> periodTreasuresReceiveRecords();

    /**
     * The int position is sent as its decimal text, for example position=2.
     */
    @FormUrlEncoded
    @POST("/period_treasures")
    Observable<TreasureBoxInfo> periodTreasuresReceive(@Field("position") int position);

    @GET("/recommend/game_center")
    @Headers("Auth-Type:Basic")
    Observable<List<HomeRecommend>> homeRecommend();

    @GET("/recommend/earn_center")
    @Headers("Auth-Type:Basic")
    Observable<List<HomeRecommend>> earnCenterRecommend();

    @GET("/recommend/match_center")
    @Headers("Auth-Type:Basic")
    Observable<List<HomeRecommend>> matchCenterRecommend();

    @GET("/recommend/sandbox_game_center")
    @Headers("Auth-Type:Basic")
    Observable<List<HomeRecommend>> getRecommendPluginGames();

    @GET("/recommend/sandbox_game_h5_center")
    @Headers("Auth-Type:Basic")
    Observable<List<HomeRecommend>> h5CenterRecommend();

    @GET("/recommend/hot_game_center")
    @Headers("Auth-Type:Basic")
    Observable<List<HomeRecommend>> hotGameRecommend();

    @GET("/recommend/game_discover")
    @Headers("Auth-Type:Basic")
    Observable<List<GameDiscovery>> getGameDiscoveryList();

    @GET("/lucky_treasures/home_recommend")
    @Headers("Auth-Type:Basic")
    Observable<List<CommodityInfo>> luckyTreasures();

    @POST("/active")
    Observable<BooleanResult> active();

    /**
     * The uid is turned to text and put in place of {uid}, so uid 42 gives DELETE /users/42.
     * Unlike deletePushRegInfo, this returns an Observable, so the body is parsed as a
     * BooleanResult.
     */
    @DELETE("/users/{uid}")
    @Headers("Connection:close")
    Observable<BooleanResult> deleteUserAccount(@Path("uid") long uid);

    @GET("/scratch")
    Observable<ScratchResult> getScratchList();

    @POST("/common/watch_game_video_success")
    Observable<BooleanResult> watchGameVideoSuccess();

    @GET("/winners/paypal")
    @Headers("Auth-Type:Basic")
    Observable<List<WinnerInfo>> getAllWinners(@Query("type") String type);

    @GET("/winners/total_win")
    @Headers("Auth-Type:Basic")
    Observable<WinAmount> getWinnerTotalWin();

    @POST("/newb/receive_lifafa")
    Observable<RewardResult> getNewbieGift();

    /**
     * The parameter deviceId is sent under the form key "channel".
     */
    @FormUrlEncoded
    @POST("/newb/receive_reward")
    Observable<BooleanResult> newbieReward(@Field("channel") String deviceId);

    /**
     * All six values go in one form body, and any field passed as null is left out of it.
     */
    @FormUrlEncoded
    @POST("/activities/share_links")
    Observable<ShortLinkInfo> shareLinks(@Field("title") String title, @Field("description") String description,
                                @Field("icon_url") String iconUrl, @Field("url") String url, @Field("android_fallback_url") String androidFallbackUrl,
                                @Field("ios_fallback_url") String iosFallbackUrl);

    /**
     * The response is typed only as Object, so callers get no model type for the body.
     */
    @FormUrlEncoded
    @POST("/game_feedback")
    Observable<Object> commitFeedBack(@Field("game_id") String gameId, @Field("score") int score, @Field("note") String note);

    @FormUrlEncoded
    @POST("/energy_circle/receive_reward")
    Observable<EnergyCircleReward> energyCircleReceiveReward(@Field("reward_joy_amount") int rewardJoyAmount);

    /**
     * assistHostUid fills the {assistUid} path segment, and the POST sends no form fields.
     */
    @POST("/money_boxes/assist/{assistUid}/push")
    Observable<BooleanResult> piggyBankAssistPush(@Path("assistUid") long assistHostUid);
}
