/*
 * Binds video rows of name and cover image. The adapter is built from a fragment, so its context
 * comes from the fragment's activity or, if that was null, from the list view at holder creation.
 * Name and image are both set on every bind, so reused rows show only the current video.
 */
package com.belvoro.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.NetVideoModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 网飞首页的影片: 封面和片名
 */
public class NetVideoAdapter extends BaseRecyclerAdapter<NetVideoModel> {

    public NetVideoAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_net_video;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtName = holder.getView(R.id.txt_name);
        NetVideoModel model = data.get(position);
        txtName.setText(model.getName());
        ImageLoader2.display(model.getImg(), imgCover, context);
    }
}
