/*
 * Wraps a Gson converter factory so that a response whose parse hits end of input yields null
 * instead of failing. Request body conversion is handed to Gson unchanged, and any other parse
 * error still propagates.
 */
package com.evlaza.common.utils.net;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// 响应体为空时 Gson 解析会抛出 EOFException，此时将 body 转为 null

public class NullOnEofConverterFactory extends Converter.Factory {

    private final GsonConverterFactory gsonFactory;

    public NullOnEofConverterFactory(GsonConverterFactory gsonFactory) {
        this.gsonFactory = gsonFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type,  parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        //从Gson工厂获取实例
        Converter<ResponseBody, ?> delegate = gsonFactory.responseBodyConverter(type, annotations, retrofit);
        //自定义转换器
        return (ResponseBody value) -> {
            try {
                return delegate.convert(value);
            } catch (EOFException ignored) {
                // Null becomes the call's result, so callers must allow a null body.
                return null;
            }
        };
    }
}
