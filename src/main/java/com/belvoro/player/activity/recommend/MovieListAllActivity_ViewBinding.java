/*
 * Binds MovieListAllActivity's title bar, list and refresh layout by id, searching the decor view
 * when no root is given. A missing id or a wrong view type makes findRequiredViewAsType throw with
 * the field name.
 */
package com.belvoro.player.activity.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieListAllActivity_ViewBinding implements Unbinder {
    private MovieListAllActivity target;

    @UiThread
    public MovieListAllActivity_ViewBinding(MovieListAllActivity target) {
        // Searches the whole window content, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieListAllActivity_ViewBinding(MovieListAllActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieListAllActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
