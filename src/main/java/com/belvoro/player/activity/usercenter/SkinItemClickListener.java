/*
 * Previews a skin when its row is tapped in SkinInfoActivity. The tap marks the row as selected
 * and colors the status bar, title and background with the skin's subject color. It also shows the
 * skin's preview images and name, and it disables the apply button when that skin is already in
 * use.
 */
package com.belvoro.player.activity.usercenter;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.model.SkinConfigModel;
import skin.support.content.res.SkinCompatResources;
import com.blankj.utilcode.util.BarUtils;

class SkinItemClickListener extends RecyclerItemClickListener {
    final SkinInfoActivity activity;

    SkinItemClickListener(SkinInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
        // Tapping the row that is already selected does nothing.
        if (activity.position == pos) {
            return;
        }
        activity.position = pos;
        activity.indexAdapter.selectPosition(pos);

        SkinConfigModel model = activity.indexAdapter.getData().get(pos);
        // Color.parseColor throws IllegalArgumentException when the subject color string can't be
        // parsed.
        int statusBarColor = Color.parseColor(model.getSubjectColor());
        BarUtils.setStatusBarColor(activity.activity, statusBarColor);
        //修改顶部背景色
        int txtColor = SkinCompatResources.getColor(activity.activity, R.color.common_level1_base_color);

        activity.titleView.setBgColor(statusBarColor, txtColor);
        activity.viewBg.setBackgroundColor(Color.parseColor(model.getSubjectColor()));
        activity.viewBg.setBackgroundColor(Color.parseColor(model.getSubjectColor()));
        activity.adapter.setData(model.getPreview());
        //设置描述文字
        activity.txtName.setText(model.getName());
        //修改按钮文字
        boolean isCurrentUsing = skin.support.utils.SkinPreference.getInstance().getSkinName().equals(model.getId());
        activity.btnChange.setText(isCurrentUsing ? "使用中" : "立即使用");
        // A skin already in use gets a button that can't be clicked, so it can't be applied a
        // second time.
        activity.btnChange.setClickable(!isCurrentUsing);
        activity.btnChange.setEnabled(!isCurrentUsing);
    }
}
