package com.evlaza.model.joy;

import com.evlaza.model.base.types.AmountResult;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.joy.types.LuckyBagInfo;

import g.a.n;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JoyApi {
    @GET("/joy/current_period_obtain")
    n<AmountResult> currentPeriodObtain();

    @GET("/joy/balance")
    n<BalanceResult> joyBalance();

    @POST("/lucky_bag/receive_reward")
    n<LuckyBagInfo> luckyBagReceiveReward();

    /**
     * The bag id is substituted into the path, so it must match the server's id for that bag.
     */
    @POST("/lucky_bag/{lucky_bag_id}/open")
    n<LuckyBagInfo> luckyBagOpen(@Path("lucky_bag_id") int luckyBagId);
}
