/*
 * Binds LoginActivity's view fields and click handlers from a view tree, and undoes that binding.
 * The constructor looks up each required view by ID and casts it into the matching activity field.
 * For each clickable view it also keeps the view here and sets a listener built from this binding
 * and the target. unbind clears the fields and removes those listeners, and it can run only once
 * because it nulls target first.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.SendValidateButton;
import com.belvoro.player.widget.TitleView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind finds it null and throws.
   */
  private LoginActivity target;

  /**
   * Clickable views are held here so unbind can still remove their listeners after the activity's
   * fields are cleared; the find-account view has no activity field and is held only here.
   */
  private View btnLoginView;
  private View txtQQView;
  private View txtWechatView;
  private View txtWeiboView;
  private View imgHuaweiView;
  private View txtFindAccountView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the described field name when the ID is missing or the
    // view has another type, so layout mismatches surface at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.imgCleanPhone = Utils.findRequiredViewAsType(source, R.id.img_clean_phone, "field 'imgCleanPhone'", ImageView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.txtPostCode = Utils.findRequiredViewAsType(source, R.id.txt_post_code, "field 'txtPostCode'", SendValidateButton.class);
    target.txtErrorTip = Utils.findRequiredViewAsType(source, R.id.txt_error_tip, "field 'txtErrorTip'", TextView.class);
    // Clickable views are found once and then cast, so the same view object serves both the field
    // and the listener. The description names both the field and the handler method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    target.txtUserAgreement = Utils.findRequiredViewAsType(source, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_qq, "field 'txtQQ' and method 'onTxtQQClicked'");
    target.txtQQ = Utils.castView(view, R.id.txt_qq, "field 'txtQQ'", TextView.class);
    txtQQView = view;
    view.setOnClickListener(new LoginQqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_wechat, "field 'txtWechat' and method 'onTxtWechatClicked'");
    target.txtWechat = Utils.castView(view, R.id.txt_wechat, "field 'txtWechat'", TextView.class);
    txtWechatView = view;
    view.setOnClickListener(new LoginWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_weibo, "field 'txtWeibo' and method 'onTxtWeiboClicked'");
    target.txtWeibo = Utils.castView(view, R.id.txt_weibo, "field 'txtWeibo'", TextView.class);
    txtWeiboView = view;
    view.setOnClickListener(new LoginWeiboClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_huawei, "field 'imgHuawei' and method 'onImgHuaweiClicked'");
    target.imgHuawei = Utils.castView(view, R.id.img_huawei, "field 'imgHuawei'", ImageView.class);
    imgHuaweiView = view;
    view.setOnClickListener(new LoginHuaweiClickListener(this, target));
    // No field is bound for this view; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.txt_find_account, "method 'onTxtFindAccountClicked'");
    txtFindAccountView = view;
    view.setOnClickListener(new LoginFindAccountClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editPhone = null;
    target.imgCleanPhone = null;
    target.editCode = null;
    target.txtPostCode = null;
    target.txtErrorTip = null;
    target.btnLogin = null;
    target.txtUserAgreement = null;
    target.txtQQ = null;
    target.txtWechat = null;
    target.txtWeibo = null;
    target.imgHuawei = null;

    // Listeners are removed after the fields are nulled, using the view references kept by this
    // binding.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    txtQQView.setOnClickListener(null);
    txtQQView = null;
    txtWechatView.setOnClickListener(null);
    txtWechatView = null;
    txtWeiboView.setOnClickListener(null);
    txtWeiboView = null;
    imgHuaweiView.setOnClickListener(null);
    imgHuaweiView = null;
    txtFindAccountView.setOnClickListener(null);
    txtFindAccountView = null;
  }
}
