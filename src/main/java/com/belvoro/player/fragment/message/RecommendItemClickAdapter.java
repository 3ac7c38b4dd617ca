/*
 * Opens the target of a tapped recommend message. The item is read from the adapter's data at the
 * clicked position and routed by its type: 1 to a movie detail screen by mid, 2 to a web view with
 * its app URL, 3 to a movie set screen by ntid and title.
 */
package com.belvoro.player.fragment.message;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.MovieSetActivity;
import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.utils.statistics.StatisticsParams;

class RecommendItemClickAdapter extends RecyclerItemClickListener {
    final RecommendMsgFragment fragment;

    RecommendItemClickAdapter(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // The cast assumes every item in the adapter data is a RecommendMsgModel.
        RecommendMsgModel model = (RecommendMsgModel) fragment.adapter.getData().get(position);
        // Any other type value matches no case, and the tap does nothing.
        switch (model.getType()) {
            case 1: //影片详情
                MovieDetailActivity.start(fragment.context, model.getMid(), 27);
                break;
            case 2: //外链
                WebViewActivity.start(fragment.context, model.getAppUrl());
                break;
            case 3: //专题
                MovieSetActivity.start(fragment.context, model.getNtid(), model.getTitle());
                // Only type 3 records a statistics entry, saved through DaoManager after the
                // screen is started.
                DaoManager.saveJsonRecord(StatisticsParams.buildParams(
                        "scene_id", "34",
                        "id", model.getNtid(),
                        "type", "3",
                        "position", "4"
                ));
                break;
        }
    }
}
