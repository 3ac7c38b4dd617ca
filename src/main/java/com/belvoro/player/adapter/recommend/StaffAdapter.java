/*
 * Horizontal row of recommenders. Each RoleListModel gives an avatar, loaded with
 * ImageLoader2.displayAvatar, and a Chinese name. The model, layout and binding match
 * MovieStaffAdapter.
 */
package com.belvoro.player.adapter.recommend;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.RoleListModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 置顶推荐的推荐人横向列表
 */
public class StaffAdapter extends BaseRecyclerAdapter<RoleListModel> {

    public StaffAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_comment_staff;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoleListModel role = data.get(position);
        ImageLoader2.displayAvatar(role.getStaffImg(), holder.getView(R.id.img_avatar), context);
        ((TextView) holder.getView(R.id.txt_name)).setText(role.getNameChs());
    }
}
