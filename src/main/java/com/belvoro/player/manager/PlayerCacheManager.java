/*
 * Process-wide holder of the first page of the user's watch history, guarded by the instance lock.
 * fetchHistoryList requests a page, and HistoryListObserver writes page 1 into this cache through
 * setHistoryList before the caller's callback runs. clear empties the list.
 */
package com.belvoro.player.manager;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 观看记录缓存: 最近观看的影片(记录第一页), 首页和个人中心的记录行使用, 退出登录时清空
 */
public class PlayerCacheManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static PlayerCacheManager instance;

    private final List<MovieListItemModel> historyList = new ArrayList<>();

    public static synchronized PlayerCacheManager getInstance() {
        if (instance == null) {
            instance = new PlayerCacheManager();
        }
        return instance;
    }

    public synchronized void setHistoryList(List<MovieListItemModel> list) {
        // Replaces rather than appends; a null list leaves the cache empty.
        historyList.clear();
        if (list != null) {
            historyList.addAll(list);
        }
    }

    /**
     * 加载观看记录的一页
     */
    public void fetchHistoryList(int page, ApiCallback<ListPageModel<MovieListItemModel>> callback,
                                 boolean showLoading, boolean showErrorToast, LoadingListener listener) {
        RequestModel model = new RequestModel();
        // The page number is the only parameter added to the request here.
        model.put("page", page);
        ApiClient.getInstance().getMovieHistory(model.getPriParams())
                .compose(RxSchedulers.<ListPageModel<MovieListItemModel>>applySchedulers())
                .subscribe(new HistoryListObserver(page, callback, listener, showLoading, showErrorToast));
    }

    public synchronized void clear() {
        historyList.clear();
    }
}
