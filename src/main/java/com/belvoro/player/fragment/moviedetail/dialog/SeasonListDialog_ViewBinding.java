/*
 * Looks up SeasonListDialog's indicator, close button and pager in the inflated layout, routes
 * close-button clicks to the dialog, and undoes all of it in unbind.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SeasonListDialog_ViewBinding implements Unbinder {
  private SeasonListDialog target;

  private View viewImgClose;

  /**
   * Each required lookup throws if its id is missing or the view has another type, so the layout
   * must contain all three views.
   */
  @UiThread
  public SeasonListDialog_ViewBinding(final SeasonListDialog target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onImgCloseClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    view.setOnClickListener(new SeasonCloseClickListener(this, target));
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonListDialog target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.imgClose = null;
    target.viewPager = null;

    // Removing the listener drops its reference to the dialog, so the button no longer holds on to
    // it.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
