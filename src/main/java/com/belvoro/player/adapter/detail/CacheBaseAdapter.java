/*
 * Lets a download list redraw one row's cache status by vid without a full rebind. Subclasses
 * record each bound row's position in positionByVid and implement bindItem to draw status from
 * cacheStatusMap. refreshItem looks up that position and posts a payload change, which
 * onBindViewHolder sends to bindItem alone.
 */
package com.belvoro.player.adapter.detail;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.CacheEpisodeStatusModel;

import java.util.List;

public abstract class CacheBaseAdapter<T> extends BaseRecyclerAdapter<T> {

    /**
     * 各VID对应的缓存状态
     */
    protected ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap;

    /**
     * 根据Id查找position
     */
    protected ArrayMap<String, Integer> positionByVid = new ArrayMap<>();

    /**
     * Keeps the caller's map reference and sends no notify, so changes show only on the next bind
     * or refreshItem.
     */
    public void setCacheStatusMap(ArrayMap<String, CacheEpisodeStatusModel> cacheStatusMap) {
        this.cacheStatusMap = cacheStatusMap;
    }

    public CacheBaseAdapter(Context context) {
        super(context);
    }

    public CacheBaseAdapter(Fragment fragment) {
        super(fragment);
    }

    public CacheBaseAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public abstract void bindItem(ViewHolder holder, T item);

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Positions are forgotten on detach, so refreshItem finds nothing until rows are bound
        // again.
        positionByVid.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind; any payload, such as the 2 posted by
        // refreshItem, only redraws status through bindItem.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            T item = data.get(position);
            bindItem(holder, item);
        }
    }

    /**
     * 刷新对应VID 的item
     *
     * @param vid 视频唯一Id
     */
    public void refreshItem(String vid) {
        if (TextUtils.isEmpty(vid)) {
            return;
        }
        Integer position = positionByVid.get(vid);
        // A vid that was never bound, or a position past the end of the current data, posts
        // nothing.
        if (position != null && position >= 0 && position < data.size()) {
            notifyItemChanged(position, 2);// payloads只要非空都可以刷新
        }
    }
}
