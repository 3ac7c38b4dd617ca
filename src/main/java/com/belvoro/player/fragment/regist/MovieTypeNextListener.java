/*
 * Next button on the genre-picker page; it forwards the click to
 * UserMovieTypeFragment.submitMovieTypes.
 */
package com.belvoro.player.fragment.regist;

import android.view.View;

class MovieTypeNextListener implements View.OnClickListener {

    final UserMovieTypeFragment fragment;

    MovieTypeNextListener(UserMovieTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitMovieTypes();
    }
}
