/*
 * Response handler for a praise request on the multi-movie screen; the listener and the two
 * display flags go straight to BaseObserver.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class PraiseEventCallback extends BaseObserver<StatusModel> {

        PraiseEventCallback(MultipleMovieDetailActivity activity, LoadingListener listener, boolean showLoading, boolean showError, int position) {
            super(listener, showLoading, showError);
            this.activity = activity;
            this.position = position;
        }

        final MultipleMovieDetailActivity activity;
        final int position;

        /**
         * On success it refreshes the praise view for the position given at construction, which
         * can differ from the page now shown if the user swiped meanwhile. It then posts event
         * type 6 on the default EventBus.
         */
        @Override
        protected void onSuccess(StatusModel statusModel) {
            activity.updatePraiseView(position);
            EventBus.getDefault().post(EventFactory.create(6));
        }

}
