/*
 * Binds PromoteLevelActivity's title bar, card info text, pager and pay button fields to their
 * layout views, and clears all four fields on unbind.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class PromoteLevelActivity_ViewBinding implements Unbinder {
  private PromoteLevelActivity target;

  @UiThread
  public PromoteLevelActivity_ViewBinding(PromoteLevelActivity target) {
    // Takes the views from the activity window's decor view, which requires the content view to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteLevelActivity_ViewBinding(PromoteLevelActivity target, View source) {
    // findRequiredViewAsType fails on a missing id or a wrong view type. The field description
    // passed in each call names the field in that error.
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtCardInfo = Utils.findRequiredViewAsType(source, R.id.txt_card_info, "field 'txtCardInfo'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteLevelActivity target = this.target;
    // Unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtCardInfo = null;
    target.viewPager = null;
    target.btnPay = null;
  }
}
