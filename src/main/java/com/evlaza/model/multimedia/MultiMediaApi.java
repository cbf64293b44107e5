/*
 * Retrofit endpoint that uploads a single multipart file part to the head-image path and returns
 * the resulting MediaUrl.
 */
package com.evlaza.model.multimedia;

import com.evlaza.model.multimedia.types.MediaUrl;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MultiMediaApi {
    /**
     * 文件上传
     */
    @Multipart
    @POST("/multimedia/headimgs")
    Observable<MediaUrl> uploadHeadingImg(@Part MultipartBody.Part file);
}
