/*
 * Builds a function that maps a local image path to an upload Observable. An empty path becomes an
 * error Observable. Any other path is compressed with Luban and sent through MultiMediaApi as the
 * multipart part "pic". If compression throws an IOException, the original file is uploaded
 * instead.
 */
package com.evlaza.model.multimedia;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlaza.model.multimedia.types.MediaUrl;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * MultiMedia Util 帮助类
 */
public final class MultiMediaUtil {

    /**
     * The private constructor stops instantiation, so only the static helpers are used.
     */
    private MultiMediaUtil() {
    }


    /**
     * @param multiMediaApi {@link MultiMediaApi}
     * @param context       用来是压缩工具类
     * @return 返回压缩和上传的函数
     */
    public static Function<String, Observable<MediaUrl>> uploadHeadImg(MultiMediaApi multiMediaApi, Context context) {
        // The function fits flatMap: a path goes in and the upload Observable comes out.
        return path -> compressAndUploadImage(context, path, multiMediaApi::uploadHeadingImg);
    }

    private static Observable<MediaUrl> compressAndUploadImage(Context context, String path, Function<MultipartBody.Part, Observable<MediaUrl>> uploadFun) throws Exception {
        // A null or empty path is reported through the stream as an error instead of being thrown.
        if (TextUtils.isEmpty(path)) {
            return Observable.error(new RuntimeException("File does not exist"));
        }
        // getPart runs as soon as the function is applied, so compression happens on the calling
        // thread before anyone subscribes.
        return uploadFun.apply(getPart(context, path));
    }

    @NonNull
    private static MultipartBody.Part getPart(Context context, String path) {
        File file = new File(path);
        File newFile = file;
        try {
            Luban.Builder builder = Luban.with(context);
            builder.load(file);
            // Luban leaves files under 50 KB uncompressed.
            builder.ignoreBy(50);
            List<File> files = builder.get();
            // Only one file was loaded, so only the first result is used.
            newFile = files.get(0);
        } catch (IOException e) {
            // On failure newFile still points at the original file, so the upload goes ahead
            // uncompressed.
            Timber.e(e, "compress image error");
        }

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
        return MultipartBody.Part.createFormData("pic", newFile.getName(), fileBody);
    }
}
