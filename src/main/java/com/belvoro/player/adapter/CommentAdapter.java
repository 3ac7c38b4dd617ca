/*
 * Binds comments to rows of avatar, nickname, creation time and text; every field is set on each
 * bind, so a recycled row never keeps a previous comment's values.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.CommentModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 影评列表: 头像, 昵称, 时间和内容
 */
public class CommentAdapter extends BaseRecyclerAdapter<CommentModel> {

    public CommentAdapter(Context context) {
        super(context);
    }

    public CommentAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentModel comment = data.get(position);
        // Java infers getView's return type from the parameter type displayAvatar expects, so this
        // line needs no cast, unlike the TextView lines.
        ImageLoader2.displayAvatar(comment.getAvatar(), holder.getView(R.id.img_avatar), context);
        ((TextView) holder.getView(R.id.txt_nick)).setText(comment.getNick());
        ((TextView) holder.getView(R.id.txt_date)).setText(comment.getCreateAt());
        ((TextView) holder.getView(R.id.txt_content)).setText(comment.getContent());
    }
}
