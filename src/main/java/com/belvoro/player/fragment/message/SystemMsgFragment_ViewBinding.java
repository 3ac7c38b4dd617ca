/*
 * Butter Knife binding for SystemMsgFragment: it sets the single recycler view field from the
 * source view, failing if the id is missing or has another type, and nulls it on unbind.
 */
package com.belvoro.player.fragment.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class SystemMsgFragment_ViewBinding implements Unbinder {
    private SystemMsgFragment target;

    @UiThread
    public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
