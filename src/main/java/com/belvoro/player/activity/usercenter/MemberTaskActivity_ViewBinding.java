/*
 * Finds the thirteen view fields of MemberTaskActivity by id: one TitleView and six pairs of tip
 * and status TextViews. unbind nulls them all again. The status views are the ones
 * MemberClaimObserver updates after a claim.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class MemberTaskActivity_ViewBinding implements Unbinder {
  private MemberTaskActivity target;

  @UiThread
  public MemberTaskActivity_ViewBinding(MemberTaskActivity target) {
    // With no root given, the window's decor view is searched, so this must run after
    // setContentView, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberTaskActivity_ViewBinding(MemberTaskActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing or its view
    // is not of the expected type, so a layout without one of these ids fails at bind time rather
    // than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtTipSetAvatar = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_avatar, "field 'txtTipSetAvatar'", TextView.class);
    target.txtSetAvatar = Utils.findRequiredViewAsType(source, R.id.txt_set_avatar, "field 'txtSetAvatar'", TextView.class);
    target.txtTipBlankInfo = Utils.findRequiredViewAsType(source, R.id.txt_tip_blank_info, "field 'txtTipBlankInfo'", TextView.class);
    target.txtBlankInfo = Utils.findRequiredViewAsType(source, R.id.txt_blank_info, "field 'txtBlankInfo'", TextView.class);
    target.txtTipSetEmail = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_email, "field 'txtTipSetEmail'", TextView.class);
    target.txtSetEmail = Utils.findRequiredViewAsType(source, R.id.txt_set_email, "field 'txtSetEmail'", TextView.class);
    // The address pair binds its status view before its tip view, unlike the other pairs; each
    // lookup stands alone, so the order has no effect.
    target.txtSetAddress = Utils.findRequiredViewAsType(source, R.id.txt_set_address, "field 'txtSetAddress'", TextView.class);
    target.txtTipSetAddress = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_address, "field 'txtTipSetAddress'", TextView.class);
    target.txtTipSetWechat = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_wechat, "field 'txtTipSetWechat'", TextView.class);
    target.txtSetWechat = Utils.findRequiredViewAsType(source, R.id.txt_set_wechat, "field 'txtSetWechat'", TextView.class);
    target.txtTipSetQq = Utils.findRequiredViewAsType(source, R.id.txt_tip_set_qq, "field 'txtTipSetQq'", TextView.class);
    target.txtSetQq = Utils.findRequiredViewAsType(source, R.id.txt_set_qq, "field 'txtSetQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberTaskActivity target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views, and any handler that reads these fields
    // gets null.
    target.titleView = null;
    target.txtTipSetAvatar = null;
    target.txtSetAvatar = null;
    target.txtTipBlankInfo = null;
    target.txtBlankInfo = null;
    target.txtTipSetEmail = null;
    target.txtSetEmail = null;
    target.txtSetAddress = null;
    target.txtTipSetAddress = null;
    target.txtTipSetWechat = null;
    target.txtSetWechat = null;
    target.txtTipSetQq = null;
    target.txtSetQq = null;
  }
}
