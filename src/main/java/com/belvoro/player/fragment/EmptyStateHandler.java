/*
 * Supplies the empty page and retry click for MovieFiltersFragment. bindEmptyView gives the empty
 * layout the search blank image, grey text and a fixed two-line message. A click reruns the
 * fragment's refresh on its refresh layout.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

class EmptyStateHandler extends com.belvoro.player.utils.push.SafeClickListener {
    final com.belvoro.player.fragment.MovieFiltersFragment fragment;

    EmptyStateHandler(final com.belvoro.player.fragment.MovieFiltersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindEmptyView(android.view.View emptyView) {
        android.widget.ImageView imgEmpty = emptyView.findViewById(R.id.img_empty);
        android.widget.TextView txtEmptyTip = emptyView.findViewById(R.id.txt_empty_tip);
        txtEmptyTip.setTextColor(androidx.core.content.ContextCompat.getColor(this.fragment.context, R.color.c_808284));
        imgEmpty.setImageResource(R.mipmap.blank_search);
        txtEmptyTip.setText("很抱歉，未能找到相关内容\n减少筛选条件试试");
    }

    @Override
    public void onSafeClick(android.view.View v) {
        // Passing the fragment's own refresh layout makes the retry follow the same path as a
        // pull-to-refresh.
        this.fragment.onRefresh(this.fragment.refreshLayout);
    }
}
