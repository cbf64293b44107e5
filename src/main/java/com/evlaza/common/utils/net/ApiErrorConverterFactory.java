/*
 * Wraps another Retrofit converter factory and turns error payloads into thrown exceptions.
 * Request bodies pass straight through. Each response body is read once into a string, first
 * parsed as ApiError and thrown if it reports an error, then parsed again as the declared return
 * type.
 */
package com.evlaza.common.utils.net;

import com.google.gson.JsonSyntaxException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 1、处理接口请求成功，如果接口返回错误，将其转化 ApiError 异常抛出
 * 2、解析具体的响应体类型
 */
public class ApiErrorConverterFactory extends Converter.Factory{

    /**
     * Builds every actual converter, both for the ApiError check and for the real return type.
     */
    private final Converter.Factory delegate;

    public ApiErrorConverterFactory(Converter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        //解析 ApiError 实体类型，用于判断接口是否正常返回，否则转化为异常
        Converter<ResponseBody, ?> apiErrorConverter = delegate.responseBodyConverter(ApiError.class, annotations, retrofit);
        //解析实际返回数据类型，通常为自定义实体类
        Converter<ResponseBody, ?> originConverter = delegate.responseBodyConverter(type, annotations, retrofit);

        // Both converters are looked up once per endpoint type, and this lambda then runs on every
        // response.
        return (ResponseBody value) -> {
            //ResponseBody 只能被读取 １ 次，所以如果希望多次使用，需要 重新创建
            MediaType mediaType = value.contentType();
            // string() consumes the body, so the media type is read first and both parses below
            // get fresh bodies built from the same text.
            String content = value.string();

            //尝试解析异常，如果解析成功，则是具体项目的接口错误返回
            try {
                Object apiError = apiErrorConverter.convert( ResponseBody.create(mediaType, content));
                // A payload that parses as ApiError but whose isApiError is false counts as a
                // normal response and falls through to the real converter.
                if(apiError instanceof  ApiError && ((ApiError) apiError).isApiError()) {
                    // ApiError is thrown from the converter, so Retrofit reports it as the call's
                    // failure instead of a result.
                    throw (ApiError)apiError;
                }
            }catch (JsonSyntaxException e) {
                //非 api 错误情况。解析对应 实体
            }

            //响应体对应的类型
           return originConverter.convert(ResponseBody.create(mediaType, content));
        };
    }
}
