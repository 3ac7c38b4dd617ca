/*
 * Lists trailer movies. Each row binds an optional year label, a cover and a Chinese name from one
 * ListModel. It also sets a PreviewItemClickListener that opens that movie's detail screen.
 */
package com.belvoro.player.adapter.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.PreviewHomeModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 预告列表: 封面和片名, 每组首项带年份, 点击打开影片详情
 */
public class PreviewAdapter extends BaseRecyclerAdapter<PreviewHomeModel.VideosComModel.ListModel> {

    public PreviewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_preview_movie;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PreviewHomeModel.VideosComModel.ListModel item = data.get(position);
        TextView txtYear = holder.getView(R.id.txt_year);
        // Only the first item of a year group carries the year.
        txtYear.setVisibility(TextUtils.isEmpty(item.getYear()) ? View.GONE : View.VISIBLE);
        // The text is set even when the label is hidden, so a recycled row never keeps a year from
        // an earlier item.
        txtYear.setText(item.getYear());
        ImageLoader2.display(item.getCover(), holder.getView(R.id.img_cover), context, 4);
        ((TextView) holder.getView(R.id.txt_name)).setText(item.getNameChs());
        // A new listener is set on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener(new PreviewItemClickListener(this, item));
    }
}
