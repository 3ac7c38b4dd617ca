/*
 * Sends a banner click to a screen and saves a statistics entry for it. openBanner picks the
 * target from the banner's jump type. setBannerClickListener gives the banner list and layout to a
 * BannerClickListener that handles the layout's item clicks.
 */
package com.belvoro.player.utils;

import android.content.Context;
import android.text.TextUtils;

import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.statistics.StatisticsParams;
import com.belvoro.player.widget.BannerLayout;

import java.util.List;

/**
 * 模块描述：Banner辅助
 */
public class BannerNavigator {

    public static final int JUMP_TYPE_NONE = 0;

    public static final int JUMP_TYPE_URL = 1;

    public static final int JUMP_TYPE_MOVIE = 2;

    public static final int JUMP_TYPE_4 = 4;

    public static final int JUMP_TYPE_5 = 5;

    /**
     * 跳转广告页面
     */
    @Deprecated()
    public static void openBanner(Context context, BannerModel bannerEntity) {
        // A null context or banner, or a negative jump type, returns before any screen opens and
        // before the statistics record is saved.
        if (context == null || bannerEntity == null || bannerEntity.getJumpType() < 0) {
            return;
        }
        switch (bannerEntity.getJumpType()) {
            // Jump type 1 opens the movie detail screen, and only when the banner has a non-empty
            // id.
            case 1:
                // 影片详情
                if (!TextUtils.isEmpty(bannerEntity.getId())) {
                    MovieDetailInfoActivity.start4(context, bannerEntity.getId(), bannerEntity.getCover(), 12, null);
                }

                break;
            // Jump type 0 opens the URL in WebViewActivity and is skipped when the URL is empty.
            // Any other value opens nothing.
            case 0:
                // 网页链接
                if (!TextUtils.isEmpty(bannerEntity.getUrl())) {
                    WebViewActivity.start(context, bannerEntity.getUrl());
                }
                break;
            default:
                break;
        }
        // Saved for every jump type that passed the first check, even when no screen was opened.
        DaoManager.saveJsonRecord(StatisticsParams.buildParams("bid", bannerEntity.getId(), "scene_id", "6"));

    }


    public static void setBannerClickListener(final BannerLayout bannerLayout, final List<BannerModel> data) {
        bannerLayout.setOnBannerItemClickListener(new BannerClickListener(data, bannerLayout));
    }

}
