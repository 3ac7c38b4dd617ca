/*
 * Handles a tap on a share-platform row in the share dialog. The dialog's type decides which
 * static ShareDialog share call runs and whether the dialog closes. Types 1 and 4 always share
 * directly and then dismiss. Types 2 and 3 read the share_mini_program flag from the
 * appConfigStore preferences, with false as the default, and route WEIXIN taps through
 * loadImageAndShare when the flag is set.
 */
package com.belvoro.player.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.Preferences;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareItemClickListener extends RecyclerItemClickListener {
    final ShareDialog owner;

    ShareItemClickListener(ShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Types outside 1 to 4 match no branch, so the tap does nothing.
        if (owner.type == 1) {
            ShareDialog.shareToPlatform(owner.shareMedias.get(position), owner.title, owner.content,
                    owner.imageUrl, owner.clickUrl, owner.getActivity(), owner.shareListener);
            owner.dismissDialog();
        } else if (owner.type == 2) {
            boolean miniProgram = new Preferences(App.getInstance())
                    .openDefaultPrefs("appConfigStore")
                    .getBooleanWithDefault("share_mini_program", false);
            // Only the WEIXIN entry with the flag on takes the mini-program route; every other
            // platform gets the regular share, and the dialog closes either way.
            if (owner.shareMedias.get(position) == SHARE_MEDIA.WEIXIN && miniProgram) {
                ShareDialog.loadImageAndShare(owner.imageUrl, owner.clickUrl, owner.title, owner.content,
                        owner.mid, owner.vid, owner.getActivity(), owner.shareListener);
            } else {
                ShareDialog.shareToPlatform(owner.shareMedias.get(position), owner.title, owner.content,
                        owner.imageUrl, owner.clickUrl, owner.getActivity(), owner.shareListener);
            }
            owner.dismissDialog();
        } else if (owner.type == 3) {
            boolean miniProgram = new Preferences(App.getInstance())
                    .openDefaultPrefs("appConfigStore")
                    .getBooleanWithDefault("share_mini_program", false);
            if (owner.shareMedias.get(position) == SHARE_MEDIA.WEIXIN && miniProgram) {
                ShareDialog.loadImageAndShare(owner.imageUrl, owner.clickUrl, owner.title, owner.content,
                        owner.mid, owner.vid, owner.getActivity(), owner.shareListener);
                owner.dismissDialog();
            } else if (owner.shareMedias.get(position) == SHARE_MEDIA.WEIXIN_CIRCLE) {
                owner.showPreviewDialog();
            } else {
                // A SINA share leaves the dialog open here. For type 3, ShareResultListener closes
                // it when the share reports success, error or cancel.
                if (owner.shareMedias.get(position) == SHARE_MEDIA.SINA) {
                    ShareDialog.shareToPlatform(owner.shareMedias.get(position), owner.title, owner.content,
                            owner.imageUrl, owner.clickUrl, owner.getActivity(), owner.shareListener);
                } else {
                    ShareDialog.shareToPlatform(owner.shareMedias.get(position), owner.title, owner.content,
                            owner.imageUrl, owner.clickUrl, owner.getActivity(), owner.shareListener);
                    owner.dismissDialog();
                }
            }
        } else if (owner.type == 4) {
            ShareDialog.shareToPlatform(owner.shareMedias.get(position), owner.title, owner.content,
                    owner.imageUrl, owner.clickUrl, owner.getActivity(), owner.shareListener);
            owner.dismissDialog();
        }
    }
}
