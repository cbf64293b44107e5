/*
 * Retrofit interface for the lucky slot endpoints: reading slot info, normal and jackpot spins,
 * and resetting or raising the user's remaining spin count. Each call returns an RxJava Observable
 * that performs the request when subscribed. The leading slash makes each path resolve from the
 * host root.
 */
package com.evlaza.model.slot;

import com.evlaza.model.slot.types.LuckySlotInfo;
import com.evlaza.model.slot.types.SlotLeftResult;
import com.evlaza.model.slot.types.SlotResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SlotApi {
	@GET("/lucky_slot/info") Observable<LuckySlotInfo> getLuckySlotInfo();

	@POST("/lucky_slot/spin_normal") Observable<SlotResult> normalLuckySlotSpin();

	@POST("/lucky_slot/spin_jackpot") Observable<SlotResult> jackpotLuckySlotSpin();

	@POST("/lucky_slot/reset_user_left_count") Observable<SlotLeftResult> refreshSlotLeftCount();

	/**
	 * FormUrlEncoded is needed because the method has a Field parameter; count is sent as the form
	 * field incr_count.
	 */
	@FormUrlEncoded @POST("/lucky_slot/incr_user_left_count") Observable<SlotLeftResult> watchAdIncreaseSlotCount(
			@Field("incr_count") int count);
}
