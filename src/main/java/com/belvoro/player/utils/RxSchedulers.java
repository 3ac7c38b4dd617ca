/*
 * RxJava transformers for API calls. They subscribe on the io scheduler, unwrap the response's
 * data, turn a non-success status into ApiException, and deliver results on the Android main
 * thread. The extra method names all return the same transformer as applySchedulers.
 */
package com.belvoro.player.utils;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.model.BaseResponseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 接口请求: io线程请求, 主线程回调, 取出data; status不为成功时抛出ApiException
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<BaseResponseModel<T>, T> applySchedulers() {
        return new ObservableTransformer<BaseResponseModel<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseResponseModel<T>> upstream) {
                // subscribeOn comes before map, so the network call and the status check run on an
                // io thread and only the results cross to the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .map(new Function<BaseResponseModel<T>, T>() {
                            @Override
                            public T apply(BaseResponseModel<T> response) {
                                if (!response.isSuccess()) {
                                    // The exception thrown here reaches the subscriber as onError
                                    // on the main thread, carrying the response's status and
                                    // message.
                                    throw new ApiException(response.getStatus(), response.getMsg());
                                }
                                // RxJava 2 does not allow map to return null, so a successful
                                // response with null data ends in onError with a
                                // NullPointerException.
                                return response.getData();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<BaseResponseModel<T>, T> ioToMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<BaseResponseModel<T>, T> ioMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<BaseResponseModel<T>, T> transformer() {
        return applySchedulers();
    }
}
