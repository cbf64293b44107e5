/*
 * Retrofit endpoints that read the current period's obtained amount and the joy balance, claim a
 * lucky bag reward, and open a lucky bag by its id.
 */
package com.evlaza.model.joy;

import com.evlaza.model.base.types.AmountResult;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.joy.types.LuckyBagInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JoyApi {
    @GET("/joy/current_period_obtain")
    Observable<AmountResult> currentPeriodObtain();

    @GET("/joy/balance")
    Observable<BalanceResult> joyBalance();

    @POST("/lucky_bag/receive_reward")
    Observable<LuckyBagInfo> luckyBagReceiveReward();

    /**
     * The int id fills the {lucky_bag_id} path segment.
     */
    @POST("/lucky_bag/{lucky_bag_id}/open")
    Observable<LuckyBagInfo> luckyBagOpen(@Path("lucky_bag_id") int luckyBagId);
}
