/*
 * Binds the views of MultipleMovieDetailActivity to its fields and clears them again, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id and assigns
 * it straight to the activity's field. unbind nulls those fields and the held activity, which
 * allows only one unbind per binding.
 */
package com.belvoro.player.activity.moviedetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.PraiseView;
import com.belvoro.player.widget.TitleView;

public class MultipleMovieDetailActivity_ViewBinding implements Unbinder {
  private MultipleMovieDetailActivity activity;

  @UiThread
  public MultipleMovieDetailActivity_ViewBinding(MultipleMovieDetailActivity activity) {
    // The one-argument form searches the whole window through its decor view, so all of the ids
    // must exist somewhere in the activity's layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleMovieDetailActivity activity = this.activity;
    // A second unbind finds the activity already cleared and throws instead of silently doing
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity reference is dropped before its fields, so the binding no longer holds the
    // activity after unbind.
    this.activity = null;

    // Every field set in the constructor is nulled here, so views are not kept after unbinding; a
    // field added to one list needs adding to the other.
    activity.imgBack = null;
    activity.imgFav = null;
    activity.praiseView = null;
    activity.imgLast = null;
    activity.imgNext = null;
    activity.viewPager = null;
    activity.recyclerView = null;
    activity.titleView = null;
  }

  @UiThread
  public MultipleMovieDetailActivity_ViewBinding(
      MultipleMovieDetailActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the quoted
    // field name is used in that error message.
    activity.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    activity.imgFav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'imgFav'", ImageView.class);
    activity.praiseView = Utils.findRequiredViewAsType(source, R.id.praise_view, "field 'praiseView'", PraiseView.class);
    activity.imgLast = Utils.findRequiredViewAsType(source, R.id.img_last_page, "field 'imgLast'", ImageView.class);
    activity.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next_page, "field 'imgNext'", ImageView.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }
}
