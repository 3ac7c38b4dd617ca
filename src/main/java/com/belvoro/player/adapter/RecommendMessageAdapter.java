/*
 * Binds recommendation messages: title, content, a creation time passed through
 * TimeUtils.formatTime, and an optional cover. The adapter can be built from a context or from a
 * fragment. The fragment's activity supplies the context, with the list view's context as the
 * fallback when that is null.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

/**
 * 推荐消息列表: 封面、标题、内容和时间
 */
public class RecommendMessageAdapter extends BaseRecyclerAdapter<RecommendMsgModel> {
    public RecommendMessageAdapter(Context context) {
        super(context);
    }

    public RecommendMessageAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_recommend_message;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        TextView txtTitle = holder.getView(R.id.txt_title);
        TextView txtContent = holder.getView(R.id.txt_content);
        TextView txtTime = holder.getView(R.id.txt_time);
        RecommendMsgModel model = data.get(position);
        txtTitle.setText(model.getTitle());
        txtContent.setText(model.getContent());
        txtTime.setText(TimeUtils.formatTime(model.getCreateAt()));
        // A message without a cover shows text only.
        if (TextUtils.isEmpty(model.getImg())) {
            // Visibility is set on both branches because a reused row may still carry the state
            // from the message bound there before.
            imgCover.setVisibility(View.GONE);
        } else {
            imgCover.setVisibility(View.VISIBLE);
            ImageLoader2.display(model.getImg(), imgCover, context, DensityUtils.dp2px(context, 4));
        }
    }
}
