/*
 * Retrofit declarations for bonus-cash reads: the balance, a ranking list and the winnings for one
 * rank and period. Each returns a Single that emits one parsed response or an error.
 */
package com.evlaza.model.cash;

import com.evlaza.model.base.types.AmountResult;
import com.evlaza.model.cash.types.BalanceResult;
import com.evlaza.model.cash.types.RankData;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface CashApi {

    /**
     * @return balance result
     */
    @GET("/bonus_cash/balance")
    Single<BalanceResult> balance();

    @Headers("Auth-Type:Basic")
    @GET("/rank")
    Single<List<RankData>> rank(@Query("rank_name") String rankName, @Query("period") String period, @Query("limit") int limit);

    @GET("/rank/win")
    Single<AmountResult> rankWin(@Query("rank_name") String rankName, @Query("period") String period);

}
