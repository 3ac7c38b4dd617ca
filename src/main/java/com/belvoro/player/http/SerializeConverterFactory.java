/*
 * Retrofit converter factory that uses BaseResponseConverter for every response body and
 * ParamJoiner, built from a fastjson SerializeConfig, for every request body. It returns a
 * converter for any type and annotations, so for bodies it covers, Retrofit never reaches
 * factories added after it.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class SerializeConverterFactory extends Converter.Factory {
    private final SerializeConfig serializeConfig;

    private SerializeConverterFactory(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }


    /**
     * Uses fastjson's global SerializeConfig.
     */
    public static SerializeConverterFactory createDefault() {
        return create(SerializeConfig.getGlobalInstance());
    }

    /**
     * Create an instance using {@code serializeConfig} for serialization.
     */
    public static SerializeConverterFactory create(SerializeConfig serializeConfig) {
        // A null config is rejected when the factory is created, not later during request
        // conversion.
        if (serializeConfig == null) throw new NullPointerException("serializeConfig == null");
        return new SerializeConverterFactory(serializeConfig);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new BaseResponseConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] annotations1, Retrofit retrofit) {
        return new ParamJoiner<>(serializeConfig);
    }


}
