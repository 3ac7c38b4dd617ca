/*
 * Load-manager callbacks for the list screen. A tap on the empty or retry view reloads, and the
 * empty view gets its tip text when the view is bound.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

/**
 * A tap on the empty or retry view loads the lists again.
 */
class MovieLoadManagerListener extends SafeClickListener {
    final MineMovieListActivity activity;

    MovieLoadManagerListener(MineMovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.loadMovies();
    }

    @Override
    public void bindEmptyView(View emptyView) {
        // The tip is looked up by id. An empty layout without that id is left unchanged.
        TextView tip = emptyView.findViewById(R.id.txt_empty_tip);
        if (tip != null) {
            tip.setText("暂无影视列表");
        }
    }
}
