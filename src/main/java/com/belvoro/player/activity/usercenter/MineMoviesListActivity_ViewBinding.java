/*
 * Binds MineMoviesListActivity's titleView and recyclerView fields to the title_view and
 * recycler_view views, and sets both back to null on unbind.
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

public class MineMoviesListActivity_ViewBinding implements Unbinder {
  private MineMoviesListActivity target;

  @UiThread
  public MineMoviesListActivity_ViewBinding(MineMoviesListActivity target) {
    // The one-argument form uses the window's decor view as its source, so setContentView must
    // have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMoviesListActivity_ViewBinding(MineMoviesListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMoviesListActivity target = this.target;
    // Throws on a second unbind, because the first unbind set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
