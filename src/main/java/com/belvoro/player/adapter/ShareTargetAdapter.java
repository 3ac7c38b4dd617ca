/*
 * Shows the given share targets as rows with an icon and a name, one per SHARE_MEDIA value, in one
 * of two layouts chosen by the small flag.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ShareTargetAdapter extends BaseRecyclerAdapter<SHARE_MEDIA> {
    /**
     * Read in getLayoutId, so setSmall must be called before rows are created to take effect.
     */
    boolean small=false;

    public ShareTargetAdapter(Context context, List<SHARE_MEDIA> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgLogo = holder.getView(R.id.img_logo);
        ImageView imgLabel = holder.getView(R.id.img_label);
        TextView txtName = holder.getView(R.id.txt_name);
        SHARE_MEDIA shareTarget = data.get(position);
        // Values other than the five handled here leave the row's views as they were.
        switch (shareTarget) {
            case WEIXIN:
                // Only WEIXIN_CIRCLE shows the extra label. The other targets hide it with
                // INVISIBLE, which keeps its space in the layout.
                imgLabel.setVisibility(View.INVISIBLE);
                imgLogo.setImageResource(R.mipmap.share_icon_wechat);
                txtName.setText(R.string.wechat);
                break;
            case WEIXIN_CIRCLE:
                imgLabel.setVisibility(View.VISIBLE);
                imgLogo.setImageResource(R.mipmap.share_icon_moments);
                txtName.setText(R.string.wxcircle);
                break;
            case SINA:
                imgLabel.setVisibility(View.INVISIBLE);
                imgLogo.setImageResource(R.mipmap.share_icon_weibo);
                txtName.setText(R.string.weibo);
                break;
            case QQ:
                imgLabel.setVisibility(View.INVISIBLE);
                imgLogo.setImageResource(R.mipmap.share_icon_qq);
                txtName.setText(R.string.qq);
                break;
            case QZONE:
                imgLabel.setVisibility(View.INVISIBLE);
                imgLogo.setImageResource(R.mipmap.share_icon_qqzone);
                txtName.setText(R.string.qzone);
                break;
        }
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    @Override
    public int getLayoutId(int type) {
        // small picks the compact layout; otherwise every row uses the regular one, since the type
        // argument is ignored.
        if(small){
            return R.layout.item_share_dialog_small;
        }
        return R.layout.item_share_dialog;
    }
}
