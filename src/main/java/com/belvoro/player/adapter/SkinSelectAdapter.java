/*
 * Skin picker list that shows each skin's cover, name and optional level text and marks one row as
 * selected. The selection is tracked by index, and selectPosition moves the mark by rebinding only
 * the new and old rows. The horizontal flag chooses between two item layouts.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.SkinConfigModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import java.util.List;

public class SkinSelectAdapter extends BaseRecyclerAdapter<SkinConfigModel> {
    /**
     * -1 means no row is selected, so no status icon shows until selectPosition or the
     * four-argument constructor sets one.
     */
    private int selectedIndex = -1;
    private boolean horizontal=false;

    public SkinSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView imgCover = holder.getView(R.id.img_cover);
        ImageView imgStatus = holder.getView(R.id.img_status);
        TextView txtName = holder.getView(R.id.txt_name);
        TextView txtLevel = holder.getView(R.id.txt_level);
        SkinConfigModel model = data.get(position);
        // The default skin uses the bundled image, and every other skin loads its cover from
        // getCover.
        if (model.isDefaultSkin()) {
            imgCover.setImageResource(R.mipmap.me_theme_personality_default);
        } else {
            ImageLoader2.load(model.getCover(), imgCover, context);
        }
        txtName.setText(model.getName());
        String levelDescript = model.getLevelDescript();
        // A null or empty level description hides the level view with INVISIBLE, which keeps its
        // space.
        if(TextUtils.isEmpty(levelDescript)){
            txtLevel.setVisibility(View.INVISIBLE);
        }else{
            txtLevel.setVisibility(View.VISIBLE);
            txtLevel.setText(levelDescript);
        }
        imgStatus.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getLayoutId(int position) {
        return horizontal? R.layout.item_skin_selected_hor:R.layout.item_skin_selected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Example: with 2 selected, selectPosition(5) stores 5, then rebinds row 5 to show the icon
     * and row 2 to hide it. Calling selectPosition(5) again returns at once.
     */
    public void selectPosition(int p) {
        if (selectedIndex == p)
            return;
        int old = selectedIndex;
        selectedIndex = p;
        notifyItemChanged(selectedIndex);
        notifyItemChanged(old);
    }

    public SkinSelectAdapter(Context context, List<SkinConfigModel> data, int selectedIndex,boolean horizontal) {
        super(context, data);
        this.selectedIndex = selectedIndex;
        this.horizontal=horizontal;
    }
}
