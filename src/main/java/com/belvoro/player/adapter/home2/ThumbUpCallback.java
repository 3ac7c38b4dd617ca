/*
 * Applies a successful like or unlike to the stored model and then refreshes its card with
 * PAYLOAD_PRAISE.
 */
package com.belvoro.player.adapter.home2;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PrevueModel;
import com.belvoro.player.model.StatusModel;

class ThumbUpCallback extends BaseObserver<StatusModel> {
    final InsightAdapter adapter;
    final int position;
    final int likeType;

    ThumbUpCallback(InsightAdapter adapter, int position, int likeType) {
        this.adapter = adapter;
        this.position = position;
        this.likeType = likeType;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        PrevueModel model = adapter.getModel(position);
        if (null == model) return;
        // likeType 2 was an unlike, so the count drops by one but never below 0; any other value
        // adds one. The position is folded onto the shared data, so every round's copy shows the
        // change once rebound.
        if (likeType == 2) {
            model.setThumbUp(0);
            model.setLikeNum(model.getLikeNum() >= 1 ? model.getLikeNum() - 1 : 0);
        } else {
            model.setThumbUp(1);
            model.setLikeNum(model.getLikeNum() + 1);
        }
        adapter.notifyItemChanged(position, InsightAdapter.PAYLOAD_PRAISE);
    }
}
