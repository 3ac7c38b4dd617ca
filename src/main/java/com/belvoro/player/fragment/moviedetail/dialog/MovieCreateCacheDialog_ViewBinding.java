/*
 * Looks up MovieCreateCacheDialog's views in the inflated layout and assigns them to its fields.
 * It also routes clicks on the quality label, the close button and the bottom-right area to the
 * dialog's handlers, and unbind undoes all of it.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class MovieCreateCacheDialog_ViewBinding implements Unbinder {
  private MovieCreateCacheDialog target;

  private View viewImgClose;

  private View viewTxtDensity;

  private View viewBottomRight;

  @UiThread
  public MovieCreateCacheDialog_ViewBinding(final MovieCreateCacheDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtSpace = Utils.findRequiredViewAsType(source, R.id.txt_space, "field 'txtSpace'", TextView.class);
    target.txtCacheNum = Utils.findRequiredViewAsType(source, R.id.txt_cache_num, "field 'txtCacheNum'", TextView.class);
    target.txtCacheNumAni = Utils.findRequiredViewAsType(source, R.id.txt_cache_num_ani, "field 'txtCacheNumAni'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_density, "field 'txtDensity' and method 'onTxtDensityClicked'");
    target.txtDensity = Utils.castView(view, R.id.txt_density, "field 'txtDensity'", TextView.class);
    // Views that carry listeners are kept here, so unbind can detach those listeners after the
    // target's fields are cleared.
    viewTxtDensity = view;
    view.setOnClickListener(new TxtDensityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onImgCloseClicked'");
    viewImgClose = view;
    view.setOnClickListener(new ImgCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_bottom_right, "method 'onViewClicked'");
    viewBottomRight = view;
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieCreateCacheDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.txtSpace = null;
    target.txtCacheNum = null;
    target.txtCacheNumAni = null;
    target.txtTitle = null;
    target.txtDensity = null;

    // Removing the listeners drops their references to the dialog, so the views no longer hold on
    // to it.
    viewTxtDensity.setOnClickListener(null);
    viewTxtDensity = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBottomRight.setOnClickListener(null);
    viewBottomRight = null;
  }
}
