/*
 * Binds the seven view fields of VipUserInfoActivity from its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id with ButterKnife's findRequiredViewAsType, which throws when a view
 * is missing or of another type, so the activity's layout must be set before binding.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class VipUserInfoActivity_ViewBinding implements Unbinder {
  private VipUserInfoActivity target;

  @UiThread
  public VipUserInfoActivity_ViewBinding(VipUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipUserInfoActivity_ViewBinding(VipUserInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgTry = Utils.findRequiredViewAsType(source, R.id.img_try, "field 'imgTry'", ImageView.class);
    target.txtCardName = Utils.findRequiredViewAsType(source, R.id.txt_card_name, "field 'txtCardName'", TextView.class);
    target.txtCardFee = Utils.findRequiredViewAsType(source, R.id.txt_card_fee, "field 'txtCardFee'", TextView.class);
    target.llPromote = Utils.findRequiredViewAsType(source, R.id.ll_promote, "field 'llPromote'", LinearLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first, so a second unbind hits the null check and throws rather than clearing
    // twice. Nulling the fields releases the views held by the activity.
    VipUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.imgTry = null;
    target.txtCardName = null;
    target.txtCardFee = null;
    target.llPromote = null;
    target.llTask = null;
    target.llRefund = null;
  }
}
