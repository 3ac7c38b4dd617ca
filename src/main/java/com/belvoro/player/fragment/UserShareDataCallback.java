/*
 * Observer for the user's share data. On success it stores the returned list in the fragment's
 * shareDataList and then calls bindCustomLayout, so the list is already assigned when the layout
 * is built.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.UserShareDataModel;

import java.util.List;

class UserShareDataCallback extends BaseObserver<List<UserShareDataModel>> {
    final ShareAwardFragment fragment;
    UserShareDataCallback(ShareAwardFragment fragment, LoadingListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    protected void handleResult(List<UserShareDataModel> data) {
        fragment.shareDataList = data;
        fragment.bindCustomLayout();
    }
}
