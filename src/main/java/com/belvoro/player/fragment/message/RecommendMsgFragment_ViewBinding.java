/*
 * Binds RecommendMsgFragment's two view fields from the inflated view by id, and clears them again
 * on unbind. Lookups use Butter Knife's findRequiredViewAsType, which fails when a view is missing
 * or has another type.
 */
package com.belvoro.player.fragment.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendMsgFragment_ViewBinding implements Unbinder {
    private RecommendMsgFragment target;

    @UiThread
    public RecommendMsgFragment_ViewBinding(RecommendMsgFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendMsgFragment target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the fields are cleared, so this binding no longer holds the
        // fragment after unbind.
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
