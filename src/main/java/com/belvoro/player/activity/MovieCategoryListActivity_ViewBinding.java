/*
 * Finds the title bar, movie RecyclerView and SmartRefreshLayout in a MovieCategoryListActivity's
 * views and assigns them to its fields. unbind nulls the fields again. All three lookups are
 * required, so a layout missing any of the ids makes the constructor throw.
 */
package com.belvoro.player.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title bar, refresh layout and movie grid of a MovieCategoryListActivity. All three
 * views are required.
 */
public class MovieCategoryListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are gone.
     */
    private MovieCategoryListActivity target;

    @UiThread
    public MovieCategoryListActivity_ViewBinding(MovieCategoryListActivity target) {
        // With no root given, lookups start at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieCategoryListActivity_ViewBinding(MovieCategoryListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or its view has a different type.
        // The quoted field name appears in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieCategoryListActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the three fields stops the activity from holding the views after unbind.
        target.titleView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
