/*
 * Binds CouponsFragment's recycler view and nulls it on unbind.
 */
package com.belvoro.player.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class CouponsFragment_ViewBinding implements Unbinder {
    private CouponsFragment target;

    @androidx.annotation.UiThread
    public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @androidx.annotation.CallSuper
    public void unbind() {
        CouponsFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
