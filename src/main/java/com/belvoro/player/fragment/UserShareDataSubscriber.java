/*
 * Stores the user's share records fetched from the server on the fragment, then builds the
 * template pages so setupPages works with the new records.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.UserShareDataModel;

import java.util.List;

/**
 * 查询分享记录结果
 */
class UserShareDataSubscriber extends BaseObserver<List<UserShareDataModel>> {

    final ShareSelectedTemplateFragmemt fragment;

    UserShareDataSubscriber(ShareSelectedTemplateFragmemt fragmemt, LoadingListener listener) {
        super(listener);
        this.fragment = fragmemt;
    }

    @Override
    protected void onSuccess(List<UserShareDataModel> userShareDataModels) {
        fragment.userRecords = userShareDataModels;
        fragment.setupPages();
    }
}
