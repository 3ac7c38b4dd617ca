package com.belvoro.player.activity.usercenter;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

/**
 * The delete button of a row removes that list.
 */
class MovieMenuClickListener implements OnItemMenuClickListener {
    final MineMovieListActivity activity;

    MovieMenuClickListener(MineMovieListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        // SwipeRecyclerView has already taken its header out of the position.
        activity.deleteMovie(position);
    }
}
