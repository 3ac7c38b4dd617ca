/*
 * Handles the genre submission result; on success the fragment goes home. The fragment itself goes
 * to BaseObserver's constructor.
 */
package com.belvoro.player.fragment.regist;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class MovieTypeSubmitObserver extends BaseObserver<StatusModel> {

    final UserMovieTypeFragment fragment;

    MovieTypeSubmitObserver(UserMovieTypeFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        fragment.goHome();
    }
}
