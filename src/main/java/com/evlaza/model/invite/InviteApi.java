/*
 * Retrofit endpoints for invite codes: fetch a code, read a count, check whether a code was used,
 * and submit a code. Each call returns an Observable of the parsed response type.
 */
package com.evlaza.model.invite;

import com.evlaza.model.base.types.BooleanResult;
import com.evlaza.model.base.types.CountResult;
import com.evlaza.model.invite.types.InviteCodeResult;
import com.evlaza.model.invite.types.UsedCodeResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface InviteApi {

    @GET("/invite/code")
    Observable<InviteCodeResult> inviteCode();

    @GET("/invite/count")
    Observable<CountResult> inviteCount();

    @GET("/invite/has_used_code")
    Observable<UsedCodeResult> hasUsedInviteCode();

    /**
     * The code is sent in a form-encoded body under the field invite_code.
     */
    @FormUrlEncoded
    @POST("/invite/use_code")
    Observable<BooleanResult> useInviteCode(@Field("invite_code") String inviteCode);
}
