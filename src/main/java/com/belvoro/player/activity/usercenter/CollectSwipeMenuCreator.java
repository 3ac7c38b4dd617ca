/*
 * The swipe list calls this for each row; it ignores the position and the left menu and adds one
 * delete item to the right menu, so every row gets the same single action.
 */
package com.belvoro.player.activity.usercenter;

import android.view.ViewGroup;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Gives every row a delete button on its right side.
 */
class CollectSwipeMenuCreator implements SwipeMenuCreator {
    final MineCollectListActivity activity;

    CollectSwipeMenuCreator(MineCollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // 80dp is turned into pixels for the screen density, MATCH_PARENT makes the button as tall
        // as the row, and 0xFFFFFFFF is opaque white text.
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackgroundColorResource(R.color.common_subject1_color)
                .setText(R.string.delete)
                .setTextColor(0xFFFFFFFF)
                .setWidth(DensityUtils.dp2px(activity, 80.0F))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }
}
