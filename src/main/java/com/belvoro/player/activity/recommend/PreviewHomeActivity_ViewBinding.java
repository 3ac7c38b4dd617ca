/*
 * Binds PreviewHomeActivity's title bar and list by id, searching the decor view when no root is
 * given, and sets both back to null on unbind. findRequiredViewAsType throws with the field name
 * if either view is missing or has the wrong type.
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

public class PreviewHomeActivity_ViewBinding implements Unbinder {
    private PreviewHomeActivity target;

    @UiThread
    public PreviewHomeActivity_ViewBinding(PreviewHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewHomeActivity_ViewBinding(PreviewHomeActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewHomeActivity target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
    }
}
