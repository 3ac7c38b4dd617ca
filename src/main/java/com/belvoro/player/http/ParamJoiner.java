/*
 * Has two uses: a Retrofit request-body converter that turns any value into JSON bytes with the
 * given fastjson config, and a static helper that builds the string used for signing.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * join: 按参数顺序拼成 k1=v1&k2=v2, 用于签名;
 * 作为请求体转换器时, 用fastjson把对象序列化为json请求体
 */
public class ParamJoiner<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final SerializeConfig serializeConfig;

    public ParamJoiner(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value, serializeConfig));
    }

    public static String join(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // Pairs follow the map's iteration order, so {a=1, b=2} gives a=1&b=2 and an empty map
        // gives an empty string. Values are appended as they are, without escaping, and null
        // becomes null.
        for (Map.Entry<String, Object> item : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(item.getKey()).append('=').append(item.getValue());
        }
        return builder.toString();
    }
}
