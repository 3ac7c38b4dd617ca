/*
 * Bottom dialog that shows each season of a series as a tab with a ViewPager page of episodes.
 * newInstance packs the title and movie into the arguments, and initViews reads them back.
 * afterViews then builds one EpisodeInSeasonFragment per season, links the tab strip to the pager,
 * and opens on the season whose mid matches the current movie. The selection listener has to be
 * set before afterViews runs, because it is only handed to fragments as they are created.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvoro.player.R;
import com.belvoro.player.adapter.FragmentListAdapter;
import com.belvoro.player.config.App;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/*
 * @Description:
 * 季列表
 */
public class SeasonListDialog extends DetailBottomBaseDialog {

    @BindView(R.id.magic_indicator)
    net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Given to each season fragment when it is created; setting it later does not reach fragments
     * that already exist.
     */
    private EpisodeInSeasonFragment.OnSeasonSelectedListener selectListener;

    MovieDetailModel movieDetail;

    private String seasonTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_detail_season_list;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys are string resources that must match those in newInstance; the movie is
            // stored under the array-list key even though it is a single parcelable.
            seasonTitle = bundle.getString(getString(R.string.intent_key_data));
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable_array_list));
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        // With no movie or no seasons nothing is set up, and the pager stays empty.
        if (movieDetail == null || ListUtils.isEmpty(movieDetail.getSitcom())) {
            return;
        }
        SeasonTabAdapter tabAdapter = new SeasonTabAdapter(this);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(tabAdapter);
        commonNavigator.setAdjustMode(false);
        magicIndicator.setNavigator(commonNavigator);

        List<Fragment> fragments = new ArrayList<>();
        // Stays 0 when no season's mid matches, so the first tab opens; if several seasons match,
        // the last one wins.
        int position = 0;

        for (int i = 0; i < movieDetail.getSitcom().size(); i++) {
            EpisodeInSeasonFragment fragment = EpisodeInSeasonFragment.newInstance(seasonTitle, movieDetail, i);
            fragment.setOnSeasonSelectedListener(selectListener);
            fragments.add(fragment);
            // Open on the season of the current movie
            if (movieDetail.getMid().equals(movieDetail.getSitcom().get(i).getMid())) {
                position = i;
            }
        }

        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
        // The adapter is set before binding and before setCurrentItem, so the indicator follows
        // the pager and the jump has a page to land on.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(position);
    }

    public static SeasonListDialog newInstance(String seasonTitle, MovieDetailModel movieDetail) {
        Bundle args = new Bundle();
        args.putString(App.getInstance().getString(R.string.intent_key_data), seasonTitle);
        args.putParcelable(App.getInstance().getString(R.string.intent_key_parcelable_array_list), movieDetail);
        SeasonListDialog dialog = new SeasonListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setSelectListener(EpisodeInSeasonFragment.OnSeasonSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    @OnClick(R.id.img_close)
    public void onImgCloseClicked() {
        // dismissAllowingStateLoss closes the dialog without throwing even if the host's state has
        // already been saved.
        dismissAllowingStateLoss();
    }
}
