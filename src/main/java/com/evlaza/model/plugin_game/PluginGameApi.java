/*
 * Retrofit endpoints for plugin games: record a play, claim a level-challenge reward for a
 * progress index, claim a special newcomer reward, and claim a newcomer red-envelope reward for an
 * integer amount.
 */
package com.evlaza.model.plugin_game;

import com.evlaza.model.common.types.RewardBean;
import com.evlaza.model.plugin_game.types.GameLevelResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PluginGameApi {
  @POST("/sandbox_games/{package_id}/play_records")
  Observable<Object> uploadPluginGameRecord(@Path("package_id") String packageId);

  @FormUrlEncoded
  @POST("/sandbox_games/level_challenge/{packageId}/rewards")
  Observable<GameLevelResponse> levelChallengeReward(@Path("packageId") String packageId, @Field("progress_index") int levelIndex);

  @POST("/sandbox_games/{package_id}/receive_special_newb_reward")
  Observable<RewardBean> specialNewbReward(@Path("package_id") String packageId);

  /**
   * 插件小游戏新人奖励
   */
  @FormUrlEncoded
  @POST("/newb/receive_red_envelope")
  Observable<RewardBean> getNewcomerRedEnvelopeReward(@Field("remote_newcomer_red_envelope_yuan") int amount);
}
