/*
 * Connects MovieFiltersActivity's fields to the views with matching ids and routes clicks on the
 * tip text to onTxtTipClicked; unbind undoes both. Lookups search a root view, which defaults to
 * the window's decor view. The tip view is also kept in a field of its own, so unbind can still
 * remove its click listener after the activity's fields have been cleared.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoro.player.R;
import com.belvoro.player.widget.TabMenu;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieFiltersActivity_ViewBinding implements Unbinder {
    private MovieFiltersActivity target;

    /**
     * Separate reference to the tip view, needed by unbind because target.txtTip is nulled before
     * the listener is removed.
     */
    private View txtTipView;

    @UiThread
    public MovieFiltersActivity_ViewBinding(MovieFiltersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieFiltersActivity_ViewBinding(final MovieFiltersActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the view is absent or has another type, so changes to the
        // layout must keep all of these ids and view classes.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.tabMovie = Utils.findRequiredViewAsType(source, R.id.tab_movie, "field 'tabMovie'", TabMenu.class);
        target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabMenu.class);
        target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", TabMenu.class);
        target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabMenu.class);
        target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
        target.txtUnreadNum = Utils.findRequiredViewAsType(source, R.id.txt_unread_num, "field 'txtUnreadNum'", TextView.class);
        target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recycler_view_category, "field 'recyclerViewCategory'", RecyclerView.class);
        target.recyclerViewArea = Utils.findRequiredViewAsType(source, R.id.recycler_view_area, "field 'recyclerViewArea'", RecyclerView.class);
        target.recyclerViewYear = Utils.findRequiredViewAsType(source, R.id.recycler_view_year, "field 'recyclerViewYear'", RecyclerView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.cdLayout = Utils.findRequiredViewAsType(source, R.id.cd_layout, "field 'cdLayout'", CoordinatorLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The tip needs both a field and a click handler, so the view is found once without a
        // type, cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.txt_tip, "field 'txtTip' and method 'onTxtTipClicked'");
        target.txtTip = Utils.castView(view, R.id.txt_tip, "field 'txtTip'", TextView.class);
        txtTipView = view;
        // Butterknife's debouncing listener ignores clicks that arrive too close behind an earlier
        // one, so a burst of taps calls onTxtTipClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickSource) {
                target.onTxtTipClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieFiltersActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.tabMovie = null;
        target.tabCategory = null;
        target.tabFind = null;
        target.tabMine = null;
        target.txtCacheNum = null;
        target.txtUnreadNum = null;
        target.recyclerViewCategory = null;
        target.recyclerViewArea = null;
        target.recyclerViewYear = null;
        target.appBar = null;
        target.recyclerView = null;
        target.cdLayout = null;
        target.refreshLayout = null;
        target.txtTip = null;

        // Removes the listener, whose anonymous class holds the activity, so the tip view no
        // longer references it.
        txtTipView.setOnClickListener(null);
        txtTipView = null;
    }
}
