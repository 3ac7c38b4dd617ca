/*
 * Tab navigator adapter for the season list dialog: one title per entry in the movie's sitcom
 * list, each labelled from a season format string and wired to jump the pager to its index; no
 * indicator is drawn.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.Context;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import skin.support.content.res.SkinCompatResources;

class SeasonTabAdapter extends CommonNavigatorAdapter {
    final SeasonListDialog fragment;

    SeasonTabAdapter(SeasonListDialog dialog) {
        super();
        this.fragment = dialog;
    }

    @Override
    public int getCount() {
        // Count and titles read the same list, so the index given to getTitleView stays in range
        // while the list is unchanged.
        return fragment.movieDetail.getSitcom().size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null means the navigator draws no indicator under the tabs.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(SkinCompatResources.getColor(context, R.color.c_99FFFFFF));
        simplePagerTitleView.setSelectedColor(SkinCompatResources.getColor(context, R.color.common_subject1_color));
        // TextView.setTextSize takes this value in sp.
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setText(String.format(fragment.context.getString(R.string.str_index_season), fragment.movieDetail.getSitcom().get(index).getSeason()));
        simplePagerTitleView.setOnClickListener(new PageClickListener(this, index));
        return simplePagerTitleView;
    }
}
