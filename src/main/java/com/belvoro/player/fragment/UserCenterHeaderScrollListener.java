/*
 * Refresh header listener that zooms the user center background image while the header is pulled
 * down.
 */
package com.belvoro.player.fragment;

class UserCenterHeaderScrollListener extends com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener {
    final UserCenterFragment fragment;

    UserCenterHeaderScrollListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        // Percent is how far the header is pulled relative to its height. At 1.0 the scale is
        // 1.25; at 0 it is 1, the normal size.
        float scale = 1 + percent / 4;
        // The pivot is at the top center, so the image grows down and out to both sides. Integer
        // division puts a 301 px wide image's pivot at 150.
        fragment.imgBg.setPivotX(fragment.imgBg.getWidth() / 2);
        fragment.imgBg.setPivotY(0);
        fragment.imgBg.setScaleX(scale);
        fragment.imgBg.setScaleY(scale);
    }
}
