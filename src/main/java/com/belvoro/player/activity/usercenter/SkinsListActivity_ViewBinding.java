/*
 * Binds the title view and recycler view of SkinsListActivity from its layout. No listeners are
 * attached, so unbind only nulls the two fields on the target. Calling unbind a second time throws
 * IllegalStateException.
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

public class SkinsListActivity_ViewBinding implements Unbinder {
    private SkinsListActivity target;

    @UiThread
    public SkinsListActivity_ViewBinding(SkinsListActivity target) {
        // Uses the window's decor view as the search root for both views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkinsListActivity_ViewBinding(SkinsListActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkinsListActivity target = this.target;
        // Because this.target is cleared on the first call, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
    }
}
