/*
 * Network observer for a status request made by the system-message fragment; on success it hides
 * the message-center activity's right button when hosted there, then reloads the message list.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.activity.usercenter.MessageCenterActivity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.StatusModel;

class ReadStatusRequestCallback extends BaseObserver<StatusModel> {
    final SystemMsgFragment fragment;

    ReadStatusRequestCallback(SystemMsgFragment fragment, LoadingListener loadingListener) {
        super(loadingListener);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // The fragment may sit in another activity, so the cast is guarded and the list reload
        // still runs.
        if (this.fragment.getActivity() instanceof MessageCenterActivity) {
            ((MessageCenterActivity) this.fragment.getActivity()).hideRightButton();
        }
        this.fragment.loadSystemMessages();
    }
}
