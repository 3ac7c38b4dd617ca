/*
 * Reorders the comments already in the hot-comment list by point count, highest first, and redraws
 * the list.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.model.CommentModel;

import java.util.Collections;
import java.util.Comparator;

/**
 * 按点赞数从高到低排列已加载的影评.
 */
class CommentHotSortListener implements View.OnClickListener {
    final CommentHotDetailActivity activity;

    CommentHotSortListener(CommentHotDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Collections.sort(activity.adapter.getData(), new Comparator<CommentModel>() {
            @Override
            public int compare(CommentModel a, CommentModel b) {
                // Comparing b before a gives descending order. With points 12 and 5,
                // compare(5-point, 12-point) is 7, so the 12-point comment comes first. Equal
                // points keep their order, since Collections.sort is stable.
                return b.getPoint() - a.getPoint();
            }
        });
        // The list is sorted in place without the adapter being told, so a full data-set refresh
        // is needed to redraw it.
        activity.adapter.notifyDataSetChanged();
    }
}
