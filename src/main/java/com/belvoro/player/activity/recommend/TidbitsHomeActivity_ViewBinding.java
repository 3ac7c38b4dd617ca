/*
 * Binds TidbitsHomeActivity's title bar, refresh layout and grid by id, searching the decor view
 * when no root is given, and clears them on unbind. findRequiredViewAsType throws with the field
 * name if a view is missing or has the wrong type.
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

public class TidbitsHomeActivity_ViewBinding implements Unbinder {
    private TidbitsHomeActivity target;

    @UiThread
    public TidbitsHomeActivity_ViewBinding(TidbitsHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TidbitsHomeActivity_ViewBinding(TidbitsHomeActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TidbitsHomeActivity target = this.target;
        // unbind can run only once: the target is set to null first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
