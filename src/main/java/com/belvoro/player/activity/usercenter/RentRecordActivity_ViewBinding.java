/*
 * Binds RentRecordActivity's title view and list from a root view, defaulting to the window's
 * decor view, and clears both fields on unbind. No listeners are attached, and a second unbind
 * throws.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class RentRecordActivity_ViewBinding implements Unbinder {
    private RentRecordActivity target;

    @UiThread
    public RentRecordActivity_ViewBinding(RentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentRecordActivity_ViewBinding(RentRecordActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RentRecordActivity target = this.target;
        // The target field doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
    }
}
