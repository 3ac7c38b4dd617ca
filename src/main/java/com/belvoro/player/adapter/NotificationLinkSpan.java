/*
 * Handles a tap on a notification's link label by opening the message's H5 URL in WebViewActivity.
 */
package com.belvoro.player.adapter;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.model.SystemMsgModel;
import com.belvoro.player.model.UserCenterActivityModel;

class NotificationLinkSpan extends ClickableSpan {
    final NotificationAdapter adapter;
    final SystemMsgModel model;

    NotificationLinkSpan(NotificationAdapter adapter, SystemMsgModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The message's aid becomes the uuid of the model passed along with the page, together
        // with the same URL.
        UserCenterActivityModel temp = new UserCenterActivityModel();
        temp.setUuid(model.getAid());
        temp.setH5Url(model.getH5Url());
        WebViewActivity.start(adapter.context, model.getH5Url(), 1, temp);
    }
}
