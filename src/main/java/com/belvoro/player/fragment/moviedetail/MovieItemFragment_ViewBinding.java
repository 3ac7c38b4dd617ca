/*
 * Butter Knife binding for MovieItemFragment: the constructor looks up five required views in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears those fields so the
 * fragment drops its view references. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type.
 */
package com.belvoro.player.fragment.moviedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.MovieItemFlingView;

public class MovieItemFragment_ViewBinding implements Unbinder {
  private MovieItemFragment target;

  @UiThread
  public MovieItemFragment_ViewBinding(MovieItemFragment target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtNameYear = Utils.findRequiredViewAsType(source, R.id.txt_name_year, "field 'txtNameYear'", TextView.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.frame_view, "field 'frameView'", MovieItemFlingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieItemFragment target = this.target;
    // A second unbind call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.imgPlay = null;
    target.txtType = null;
    target.txtNameYear = null;
    target.frameView = null;
  }
}
