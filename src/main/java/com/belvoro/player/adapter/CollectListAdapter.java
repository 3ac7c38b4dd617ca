/*
 * Binds a user's collection lists: each row loads the cover image and shows the subject and a
 * count built from num plus a unit string from resources.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 片单列表: 封面、名称和影片数
 */
public class CollectListAdapter extends BaseRecyclerAdapter<MineCollectListItem> {

    public CollectListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_collect_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holder lookups are cached per view, so findViewById runs once per child id for each row
        // view, not on every bind.
        MineCollectListItem item = data.get(position);
        ImageView coverImage = holder.getView(R.id.img_content);
        TextView nameText = holder.getView(R.id.txt_name);
        TextView countText = holder.getView(R.id.txt_count);
        ImageLoader2.displayImage(item.getCover(), coverImage, context);
        nameText.setText(item.getSubject());
        // For example, num 12 is shown as "12" followed by the unit_bu string.
        countText.setText(item.getNum() + context.getString(R.string.unit_bu));
    }
}
