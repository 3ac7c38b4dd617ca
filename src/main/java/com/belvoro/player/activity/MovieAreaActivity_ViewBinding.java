/*
 * Binds the activity's title view and recycler view fields to the views with those ids, found
 * under a given root view or by default the window's decor view, and clears them again on unbind.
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

public class MovieAreaActivity_ViewBinding implements Unbinder {
    private MovieAreaActivity target;

    @UiThread
    public MovieAreaActivity_ViewBinding(MovieAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MovieAreaActivity_ViewBinding(MovieAreaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing either view fails here at binding time.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieAreaActivity target = this.target;
        // A second unbind throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
    }
}
