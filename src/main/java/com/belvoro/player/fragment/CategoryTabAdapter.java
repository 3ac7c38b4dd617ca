/*
 * Supplies the tab titles for the category navigator of CategoryListSetFragment, one rounded clip
 * title view per entry in the fragment's tags. Each title gets skin-resolved background, text and
 * clip colours, a shared vertical gradient, the tag's name and a CategoryTabClickListener bound to
 * its index. No indicator is drawn.
 */
package com.belvoro.player.fragment;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.utils.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipRoundPagerTitleView;

/**
 * 适配器
 */

class CategoryTabAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    final CategoryListSetFragment categoryListSetFragment;
    /**
     * Created lazily by the first title view and reused for every later one, so it keeps the
     * colours resolved at that moment.
     */
    LinearGradient gradient;

    CategoryTabAdapter(final CategoryListSetFragment categoryListSetFragment) {
        this.categoryListSetFragment = categoryListSetFragment;
    }

    @Override
    public int getCount() {
        // A null tags list, for example before the category set has loaded, gives zero tabs
        // instead of an exception.
        return categoryListSetFragment.tags == null ? 0 : categoryListSetFragment.tags.size();
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator view is drawn under the tabs.
        return null;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int i) {
        ClipRoundPagerTitleView clipRoundPagerTitleView = new ClipRoundPagerTitleView(context);
        clipRoundPagerTitleView.setBgColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_gray5_color));
        if (gradient == null) {
            // The gradient runs top to bottom over 36dp converted to pixels, from the gradient
            // start colour to the end colour, and is clamped beyond that height.
            gradient = new LinearGradient(0, 0, 0, DensityUtils.dpToPx(categoryListSetFragment.context, 36.0F), skin.support.content.res.SkinCompatResources.getColor(categoryListSetFragment.context, R.color.gradient_start_color), skin.support.content.res.SkinCompatResources.getColor(categoryListSetFragment.context, R.color.gradient_end_color), Shader.TileMode.CLAMP);
        }
        clipRoundPagerTitleView.setLinearGradient(gradient);
        clipRoundPagerTitleView.setTextColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_level1_base_color));
        clipRoundPagerTitleView.setClipColor(skin.support.content.res.SkinCompatResources.getColor(context, R.color.common_gray5_color));
        // tags is indexed directly; this is safe only because getCount() reports tags.size().
        clipRoundPagerTitleView.setText(((MovieTagModel) categoryListSetFragment.tags.get(i)).getTname());
        clipRoundPagerTitleView.setTextSize(DensityUtils.spToPx(categoryListSetFragment.context, 13f));
        clipRoundPagerTitleView.setOnClickListener(new CategoryTabClickListener(this, i));
        return clipRoundPagerTitleView;
    }
}
