/*
 * Connects MovieCreateCacheActivity's annotated fields and click handler to views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with the quoted field name. unbind works once; a second call throws.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MovieCreateCacheActivity_ViewBinding implements Unbinder {
  private MovieCreateCacheActivity target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View bottomRightView;

  @UiThread
  public MovieCreateCacheActivity_ViewBinding(MovieCreateCacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieCreateCacheActivity_ViewBinding(final MovieCreateCacheActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSpace = Utils.findRequiredViewAsType(source, R.id.txt_space, "field 'txtSpace'", TextView.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtCacheNumAni = Utils.findRequiredViewAsType(source, R.id.txt_cache_num_ani, "field 'txtCacheNumAni'", TextView.class);
    // The bottom-right view is looked up only for its click; DebouncingOnClickListener drops rapid
    // repeated clicks before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bottom_right, "method 'onViewClicked'");
    bottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCreateCacheActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.txtSpace = null;
    target.txtCacheNum = null;
    target.txtCacheNumAni = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    bottomRightView.setOnClickListener(null);
    bottomRightView = null;
  }
}
