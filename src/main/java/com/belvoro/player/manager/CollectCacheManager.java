/*
 * Process-wide store of which films the user has collected: a set of film ids and a copy of the
 * first page of the collection list, both guarded by the instance lock. The fetch methods only
 * send requests and leave cache updates to their observers. CollectIdsObserver replaces the id
 * set, and CollectListObserver replaces the list for page 1 and adds its ids to the set. clear
 * empties only the list and reset empties only the id set, so both are needed to drop all state.
 */
package com.belvoro.player.manager;

import com.belvoro.player.data.ApiCallback;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.AllCollectMids;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收藏(片单)缓存: 已收藏影片的id和收藏列表第一页。
 * 首页、个人中心、详情页和各列表据此显示收藏状态, 收藏或取消收藏成功后更新, 退出登录时清空
 */
public class CollectCacheManager {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static CollectCacheManager instance;

    private final Set<String> collectIds = new HashSet<>();
    private final List<MovieListItemModel> collectList = new ArrayList<>();

    public static synchronized CollectCacheManager getInstance() {
        if (instance == null) {
            instance = new CollectCacheManager();
        }
        return instance;
    }

    /**
     * A null id returns false without reaching the set.
     */
    public synchronized boolean isCollected(String mid) {
        return mid != null && collectIds.contains(mid);
    }

    /**
     * null is ignored, so the set never holds null and isCollected(null) stays false.
     */
    public synchronized void addCollectId(String mid) {
        if (mid != null) {
            collectIds.add(mid);
        }
    }

    public synchronized void removeCollectId(String mid) {
        collectIds.remove(mid);
    }

    /**
     * 批量取消收藏后去掉这些影片id
     */
    public synchronized void removeAll(Collection<String> mids) {
        if (mids != null) {
            collectIds.removeAll(mids);
        }
    }

    /**
     * Replaces the whole set; mids must not be null, which CollectIdsObserver guarantees by
     * passing an empty list instead.
     */
    synchronized void setCollectIds(List<String> mids) {
        collectIds.clear();
        collectIds.addAll(mids);
    }

    /**
     * 收藏列表第一页(首页的收藏行或请求结果), 其中的影片都记为已收藏
     */
    public synchronized void setCollectList(List<MovieListItemModel> list) {
        // The ids from the list are added without clearing the set first, so films already marked
        // as collected keep that status. Example: the set holds A and the list holds B and C;
        // afterwards the set holds A, B and C.
        collectList.clear();
        if (list != null) {
            collectList.addAll(list);
            for (MovieListItemModel item : list) {
                // Called while already holding this lock; Java locks are reentrant, so the nested
                // synchronized call does not block.
                addCollectId(item.getMid());
            }
        }
    }

    public synchronized List<MovieListItemModel> getCollectList() {
        // Returns a copy, so callers can change their list without touching the cache, and later
        // cache updates do not alter lists already handed out.
        return new ArrayList<>(collectList);
    }

    /**
     * 加载收藏列表的一页
     */
    public void fetchCollectList(int page, ApiCallback<ListPageModel<MovieListItemModel>> callback,
                                 boolean showLoading, boolean showErrorToast, LoadingListener listener) {
        // The page number goes into the request; only page 1 or lower is written to the cache, by
        // CollectListObserver.
        RequestModel model = new RequestModel();
        model.put("page", page);
        ApiClient.getInstance().getCollectMovieList(model.getPriParams())
                .compose(RxSchedulers.<ListPageModel<MovieListItemModel>>applySchedulers())
                .subscribe(new CollectListObserver(page, callback, listener, showLoading, showErrorToast));
    }

    /**
     * 加载全部收藏影片的id
     */
    public void fetchCollectIds(ApiCallback<List<String>> callback, boolean showLoading, boolean showErrorToast,
                                LoadingListener listener) {
        RequestModel model = new RequestModel();
        ApiClient.getInstance().getCollectMids(model.getPriParams())
                .compose(RxSchedulers.<AllCollectMids>applySchedulers())
                .subscribe(new CollectIdsObserver(callback, listener, showLoading, showErrorToast));
    }

    /**
     * 清空缓存的收藏列表
     */
    public synchronized void clear() {
        collectList.clear();
    }

    /**
     * 清空已收藏影片的id
     */
    public synchronized void reset() {
        collectIds.clear();
    }
}
