/*
 * Response handler that, on success, applies a stored int to the activity's praise view.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class PraiseStatusCallback extends BaseObserver<StatusModel> {

        PraiseStatusCallback(MultipleMovieDetailActivity activity, LoadingListener listener, boolean showLoading, boolean showError, int position) {
            super(listener, showLoading, showError);
            this.activity = activity;
            this.position = position;
        }

        final MultipleMovieDetailActivity activity;
        final int position;

        /**
         * The value kept in position is passed unchanged to setStatus, and the response body is
         * not read.
         */
        @Override
        protected void onSuccess(StatusModel statusModel) {
            activity.praiseView.setStatus(position);
        }

}
