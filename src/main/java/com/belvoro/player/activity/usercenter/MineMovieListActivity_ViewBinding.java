/*
 * Binds MineMovieListActivity's titleView and swipeRecycler fields to the views with ids
 * title_view and swipe_recycler, and clears both fields again on unbind.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MineMovieListActivity_ViewBinding implements Unbinder {
  private MineMovieListActivity target;

  @UiThread
  public MineMovieListActivity_ViewBinding(MineMovieListActivity target) {
    // Looks the views up from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMovieListActivity_ViewBinding(MineMovieListActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.swipeRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_recycler, "field 'swipeRecycler'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMovieListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.swipeRecycler = null;
  }
}
