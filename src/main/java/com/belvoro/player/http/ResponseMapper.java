/*
 * Unwraps the response envelope in an Rx map step. A status that is not a success becomes an
 * ApiException with that status and message, which ApiExceptionFactory.create returns unchanged.
 */
package com.belvoro.player.http;

import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.functions.Function;

/**
 * 取出BaseResponseModel中的data, status不为0时抛出ApiException(status, msg)
 */
public class ResponseMapper<T> implements Function<BaseResponseModel<T>, T> {
    @Override
    public T apply(BaseResponseModel<T> response) throws Exception {
        if (!response.isSuccess()) {
            throw new ApiException(response.getStatus(), response.getMsg());
        }
        return response.getData();
    }
}
