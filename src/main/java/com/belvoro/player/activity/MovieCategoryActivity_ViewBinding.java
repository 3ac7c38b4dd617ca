/*
 * Finds the title bar and category RecyclerView in a MovieCategoryActivity's views and assigns
 * them to its fields, then nulls them again on unbind. Both lookups are required, so a layout
 * missing either id makes the constructor throw.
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

/**
 * Binds the title bar and category grid of a MovieCategoryActivity. Both views are required.
 */
public class MovieCategoryActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are gone.
     */
    private MovieCategoryActivity target;

    @UiThread
    public MovieCategoryActivity_ViewBinding(MovieCategoryActivity target) {
        // With no root given, lookups start at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieCategoryActivity_ViewBinding(MovieCategoryActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieCategoryActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        // Nulling the fields stops the activity from holding the views after unbind.
        target.recyclerView = null;
    }
}
