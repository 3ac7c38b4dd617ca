/*
 * Receives the feedback records and fills the fragment's adapter. For a LinearLayoutManager, the
 * list stacks from the end when there are 10 or more records: 12 gives true, 9 gives false. The
 * adapter contents are then cleared and replaced with the list.
 */
package com.belvoro.player.fragment.feedback;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.FeedBackRecordModel;

import java.util.List;

class FeedRecordCallback extends BaseObserver<List<FeedBackRecordModel>> {
    final FeedRecordFragment fragment;

    FeedRecordCallback(FeedRecordFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(List<FeedBackRecordModel> body) {
        if (fragment.recyclerView.getLayoutManager() instanceof LinearLayoutManager)
            ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).setStackFromEnd(body.size() >= 10);
        fragment.adapter.clear();
        fragment.adapter.addAll(body);
    }
}
