/*
 * Binds movie type entries to cells whose look depends on the model's isSelected flag. A selected
 * entry shows its cover cropped, blurred and rounded, with the like icon and shadow visible and
 * the name and its background hidden. An unselected entry shows a plain rounded cover with the
 * name.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieTypeModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.imagedisplay.BlurTransformation;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

public class MovieTypeAdapter extends BaseRecyclerAdapter<MovieTypeModel> {
    public MovieTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_movie_type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MovieTypeModel model = data.get(position);
        ImageView imgContent = holder.getView(R.id.img_content);
        ImageView imgLike = holder.getView(R.id.img_like);
        View viewShadow = holder.getView(R.id.view_shadow);
        View bgTxt = holder.getView(R.id.bg_txt);
        TextView txtName = holder.getView(R.id.txt_name);
        if (model.isSelected) {
            // Transforms run in order: center crop first, then blur, then corners rounded by 3 dp
            // converted to pixels for this device.
            ImageLoader2.load(model.getVcover(), context).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new BlurTransformation(20, 3), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dp2px(context, 3))).into(imgContent);
        } else {
            ImageLoader2.displayRoundImage(model.getVcover(), imgContent, context, 10);
        }
        imgLike.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
        viewShadow.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the name's space in the layout while it is hidden.
        bgTxt.setVisibility(model.isSelected ? View.INVISIBLE : View.VISIBLE);
        txtName.setText(model.getNameChs());
        txtName.setVisibility(model.isSelected ? View.INVISIBLE : View.VISIBLE);
    }
}
