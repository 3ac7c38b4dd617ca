/*
 * Shows a movie preview dialog on a long press of a search result, built from the result's ids,
 * name, tag line, cover and clip.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.fragment.dialog.MovieInfoPreviewDailog;
import com.belvoro.player.model.SearchResultModel;

class SearchResultLongClickListener implements View.OnLongClickListener {
    final SearchResultAdapter adapter;
    final SearchResultModel model;

    SearchResultLongClickListener(SearchResultAdapter adapter, SearchResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        // The adapter's context must be a BaseActivity, since it is cast to get the fragment
        // manager that shows the dialog.
        MovieInfoPreviewDailog.newInstance(model.getMid(), model.getVid(), model.getNameChs(), model.getTagCountryYear(),
                "", model.getHcover(), model.getClip())
                .show(((BaseActivity) adapter.context).getSupportFragmentManager(), "MovieInfoPreviewDailog");
        // Returning true consumes the long press, so no click follows.
        return true;
    }
}
