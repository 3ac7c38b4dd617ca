/*
 * Handles taps in the skins list. The default-skin entry restores the default theme when another
 * skin is active and then selects that row. Any other entry opens SkinInfoActivity with the list
 * minus its first item.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.model.SkinConfigModel;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;

class SkinsListAdapter extends RecyclerItemClickListener {
    final SkinsListActivity activity;

    SkinsListAdapter(SkinsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        if (((SkinConfigModel) activity.adapter.getData().get(position)).isDefaultSkin()) {
            // An empty skin name means the default theme is already active, so only the selection
            // changes.
            if (!TextUtils.isEmpty(skin.support.utils.SkinPreference.getInstance().getSkinName())) {
                skin.support.SkinCompatManager.getInstance().restoreDefaultTheme();
                activity.setStatusBarColor(ContextCompat.getColor(activity.activity, R.color.common_subject_color));
                // This event is posted only when the theme actually changed.
                EventBus.getDefault().post(EventFactory.create(14));
            }
            activity.adapter.selectPosition(position);
        } else {
            // The copy starts at index 1, so the position is shifted down by one; for example,
            // position 3 becomes index 2 of the copied list. new ArrayList copies the subList
            // view, so the list passed on does not depend on the adapter's data.
            SkinInfoActivity.start(activity.activity, position - 1, new ArrayList<SkinConfigModel>(activity.adapter.getData().subList(1, activity.adapter.getData().size())));
        }
    }
}
