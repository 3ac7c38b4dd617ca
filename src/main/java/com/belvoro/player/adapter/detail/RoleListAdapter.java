/*
 * Lists cast and crew for a title: a photo with a placeholder, nameChs, role text and, for people
 * with three or more works, a count badge. Rows with num of 3 or more use a separate layout,
 * selected through view type 1. The role text is built once from role codes and cached on the
 * model.
 */
package com.belvoro.player.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.RoleListModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class RoleListAdapter extends BaseRecyclerAdapter<RoleListModel> {
    public RoleListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int dataType) {
        if(dataType == 1){
            return R.layout.item_actor_info_more;
        }
        return R.layout.item_actor_info;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, num 3 gives type 1 and the "more" layout, while num 2 gives type 0.
        return data.get(position).getNum() >= 3 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtItem = holder.getView(R.id.txt_group);
        TextView txtName = holder.getView(R.id.txt_name);
        TextView txtRole = holder.getView(R.id.txt_role);
        RoleListModel roleListModel = data.get(position);
        ImageLoader2.load(roleListModel.getStaffImg(), context)
                .placeholder(R.mipmap.filmmaker_default)
                .into(imgCover);
        txtItem.setText("共" + roleListModel.getNum() + "部");
        // The count text is always set but only shown from 3 up, in step with the view type.
        txtItem.setVisibility(roleListModel.getNum() >= 3 ? View.VISIBLE : View.GONE);
        txtName.setText(roleListModel.getNameChs());
        // The role text is built only while strRoleid is empty, and later binds reuse it. Codes 1
        // to 4 map to director, screenwriter, actor and voice actor, joined by "/"; for example,
        // {"1","3"} gives director/actor.
        if (TextUtils.isEmpty(roleListModel.getStrRoleid())) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < roleListModel.getRoleidTemp().length; i++) {
                if (i != 0) {
                    sb.append("/");
                }
                if ("1".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(context.getString(R.string.director));
                } else if ("2".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(context.getString(R.string.screenwriter));
                } else if ("3".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(context.getString(R.string.actor));
                } else if ("4".equals(roleListModel.getRoleidTemp()[i])) {
                    sb.append(context.getString(R.string.voice_actor));
                }
            }
            roleListModel.setStrRoleid(sb.toString());
        }
        txtRole.setText(roleListModel.getStrRoleid());
    }
}
