/*
 * SafeClickListener subclass for the movie home skeleton. It supplies the skeleton layout resource
 * and calls MovieHomeFragment.loadHome from onSafeClick.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.utils.push.SafeClickListener;

class MovieHomeSkeletonAdapter extends SafeClickListener {
    final MovieHomeFragment fragment;

    MovieHomeSkeletonAdapter(MovieHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSafeClick(View view) {
        this.fragment.loadHome();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_skeleton_movie_home;
    }
}
