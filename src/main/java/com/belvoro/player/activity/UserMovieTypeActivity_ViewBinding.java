/*
 * Binds the three views of UserMovieTypeActivity by id and type, attaches no click handlers, and
 * clears the fields again in unbind.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class UserMovieTypeActivity_ViewBinding implements Unbinder {

    private UserMovieTypeActivity target;

    @UiThread
    public UserMovieTypeActivity_ViewBinding(UserMovieTypeActivity target) {
        // Searches from the decor view, so it must run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMovieTypeActivity_ViewBinding(UserMovieTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type, so a mismatched
        // layout fails here at bind time.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserMovieTypeActivity target = this.target;
        // A second unbind call throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerView = null;
        target.btnNext = null;
    }
}
