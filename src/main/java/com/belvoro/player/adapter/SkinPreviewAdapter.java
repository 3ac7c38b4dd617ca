/*
 * Shows a list of image URL strings as preview pictures, loading each one into its row's image
 * with ImageLoader2. It uses a single layout and sets no click handlers.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class SkinPreviewAdapter extends BaseRecyclerAdapter<String> {
    public SkinPreviewAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.img);
        String url = data.get(position);
        ImageLoader2.load(url, imageView, context);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_skin_preview;
    }
}
