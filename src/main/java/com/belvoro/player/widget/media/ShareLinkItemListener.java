/*
 * Builds a share link for the current movie and sends it to the platform clicked in a share target
 * list. The link starts with a base URL read from the appConfigStore preferences. It then adds the
 * detail page path and mid, a vid when the preview item has one, and user fields when someone is
 * logged in. The link is logged and passed to ShareDialog.shareToPlatform with a title, subject
 * and cover.
 */
package com.belvoro.player.widget.media;

import android.app.Activity;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.adapter.ShareTargetAdapter;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.Preferences;
import com.belvoro.player.widget.ShareDialog;
import com.blankj.utilcode.util.LogUtils;

class ShareLinkItemListener extends RecyclerItemClickListener {
    ShareLinkItemListener(final PlayerWithCastGroup group, final RecyclerView list) {
        this.group = group;
        this.list = list;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        group.shareWindow.dismiss();
        StringBuilder linkBuilder = new StringBuilder();
        String baseUrl = new Preferences().openDefaultPrefs("appConfigStore").getString("share_base_wap_url_save");
        linkBuilder.append(baseUrl).append("share_img_h5/details.html?");
        linkBuilder.append("mid=").append(group.movieId);
        if (!TextUtils.isEmpty(group.previewItem.getVid())) {
            linkBuilder.append("&").append("vid=").append(group.previewItem.getVid());
        }
        UserEntity entity = DaoManager.getLoginUser();
        if (entity != null) {
            // guid is the last ten characters of the user ID followed by the Unix seconds modulo
            // 100000. For example, at 1234567890 s the suffix is 67890. substring needs a user ID
            // of at least ten characters.
            linkBuilder.append("&").append("guid=").append(entity.getUserId().substring(entity.getUserId().length() - 10)).append(System.currentTimeMillis() / 1000 % 100000).append("&");
            linkBuilder.append("uid=").append(entity.getUserId()).append("&");
            linkBuilder.append("a=3");
        }
        LogUtils.d(linkBuilder.toString());
        // The title is empty when videoInfo is null, otherwise it is getNameChs of the first play
        // entry. The subject and cover come from previewItem.
        ShareDialog.shareToPlatform(
                ((ShareTargetAdapter) list.getAdapter()).getData().get(position),
                group.videoInfo != null ? group.videoInfo.getPlay().get(0).getNameChs() : "",
                group.previewItem.getSubject(),
                group.previewItem.getCover(),
                linkBuilder.toString(),
                (Activity) group.getContext(), null);
    }

    final PlayerWithCastGroup group;
    final RecyclerView list;
}
