/*
 * Handles a click on the home banner by opening the target of the currently shown banner entry,
 * chosen by its jump type. It reads homeModel and bannerIndex from MovieHomeFragment at click
 * time. Nothing happens without a home model, with an empty banner list or with an index outside
 * the list.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.statistics.StatisticsParams;

import java.util.List;

class MovieHomeBannerClickListener implements View.OnClickListener {
    final MovieHomeFragment fragment;

    MovieHomeBannerClickListener(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.homeModel != null) {
            List<BannerModel> banner = this.fragment.homeModel.getBanner();
            // bannerIndex is checked against both ends of the list, so a stale index after the
            // banner list shrinks does nothing.
            if (ListUtils.isNotEmpty(banner) && this.fragment.bannerIndex >= 0 && this.fragment.bannerIndex < banner.size()) {
                BannerModel bannerModel = banner.get(this.fragment.bannerIndex);
                // Type 0 opens a web page, type 1 a movie detail and type 2 a movie area. Any
                // other type is ignored.
                switch (bannerModel.getJumpType()) {
                    case 0:
                        // An empty or null URL does nothing rather than opening a blank web view.
                        if (!TextUtils.isEmpty(bannerModel.getUrl())) {
                            WebViewActivity.startWithId(this.fragment.context, bannerModel.getUrl(), bannerModel.getBid());
                            break;
                        }
                        break;
                    case 1:
                        // A movie detail opens only when the banner carries a non-empty id.
                        if (!TextUtils.isEmpty(bannerModel.getId())) {
                            MovieDetailActivity.start(this.fragment.context, bannerModel.getId(), 12, bannerModel.getBid());
                            break;
                        }
                        break;
                    case 2:
                        // A movie area opens only when the banner carries a non-empty trid.
                        if (!TextUtils.isEmpty(bannerModel.getTrid())) {
                            MovieAreaActivity.start(this.fragment.context, bannerModel.getTrid(), bannerModel.getSubject(), 6);
                            // Only this branch also stores a record through DaoManager, built from
                            // the key and value pairs passed to StatisticsParams.build.
                            DaoManager.saveJsonRecord(StatisticsParams.build("scene_id", "34", "id", bannerModel.getTrid(), "type", "3", "position", "1"));
                            break;
                        }
                        break;
                }
            }
        }
    }
}
