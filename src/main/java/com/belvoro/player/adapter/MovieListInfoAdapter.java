/*
 * A one-row section that shows a movie list's cover and title along with its creator's avatar and
 * nickname; setFavInfo replaces that row.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 片单信息, 只有一行: 封面, 标题, 创建者头像和昵称
 */
public class MovieListInfoAdapter extends BaseRecyclerAdapter<MineCollectListItem> {

    public MovieListInfoAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the shown list; null shows nothing.
     */
    public void setFavInfo(MineCollectListItem favInfo) {
        // Cleared in place; this adapter is built only from a context, so the list is the base
        // class's own and no caller's list is touched.
        data.clear();
        if (favInfo != null) {
            data.add(favInfo);
        }
        // A full refresh, since the row count can change between zero and one.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_list_info;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineCollectListItem favInfo = data.get(position);
        ImageLoader2.display(favInfo.getCover(), holder.getView(R.id.img_cover), context, 4);
        ((TextView) holder.getView(R.id.txt_title)).setText(favInfo.getSubject());
        ImageLoader2.displayAvatar(favInfo.getAvatar(), holder.getView(R.id.img_avatar), context);
        ((TextView) holder.getView(R.id.txt_nick)).setText(favInfo.getUserNick());
    }
}
