/*
 * Handles the invite button of the expire dialog. It dismisses the dialog, builds the invite
 * lottery and accept page addresses by appending fixed paths to the base URL stored under
 * share_base_wap_url_save in appConfigStore, and opens the lottery page in WebViewActivity with
 * the model attached.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.activity.WebViewActivity;
import com.belvoro.player.model.UserCenterActivityModel;
import com.belvoro.player.utils.Preferences;

final class InviteClickListener implements View.OnClickListener{

    final AlertDialog dialog;
    final Activity activity;

    InviteClickListener(AlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Preferences preferences = new Preferences().openDefaultPrefs("appConfigStore");
        String wapShareUrl = preferences.getString("share_base_wap_url_save");
        UserCenterActivityModel activityModel = new UserCenterActivityModel();
        // The paths are joined by plain concatenation, so the stored base URL must end with a path
        // separator to form a valid address.
        activityModel.setH5Url(wapShareUrl + "invite/invite_lottery.html");
        activityModel.setRedirect(wapShareUrl + "invite/invite_accept.html");
        activityModel.setUuid("f7faf837-c700-ca3a-c64f-82c31ff1011a");

        WebViewActivity.start(activity, activityModel.getH5Url(), 1, activityModel);
    }
}
