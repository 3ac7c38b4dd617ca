/*
 * Binds and clears InsightFragment's three view fields. The constructor finds each view by id in
 * the source view, checks its type and stores it on the target. unbind sets the fields to null and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;

public class InsightFragment_ViewBinding implements butterknife.Unbinder {
    private com.belvoro.player.fragment.InsightFragment target;

    @androidx.annotation.UiThread
    public InsightFragment_ViewBinding(com.belvoro.player.fragment.InsightFragment target, android.view.View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.titleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", com.belvoro.player.widget.TitleView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
        target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", com.scwang.smartrefresh.layout.SmartRefreshLayout.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        com.belvoro.player.fragment.InsightFragment target = this.target;
        if (target == null) {
            throw new java.lang.IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the null check above catches any later call.
        this.target = null;
        target.titleView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
