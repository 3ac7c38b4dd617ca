/*
 * Receives the help entries for FeedHelpFragment. It replaces the fragment adapter's contents by
 * clearing it and then adding the whole list. The fragment also serves as the loading listener
 * given to the base observer.
 */
package com.belvoro.player.fragment.feedback;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.FeedBackRecordModel;

import java.util.List;

class FeedHelpCallback extends BaseObserver<List<FeedBackRecordModel>> {
    final FeedHelpFragment fragment;

    FeedHelpCallback(FeedHelpFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(List<FeedBackRecordModel> body) {
        fragment.adapter.clear();
        fragment.adapter.addAll(body);
    }
}
