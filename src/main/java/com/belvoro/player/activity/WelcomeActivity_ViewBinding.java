/*
 * Binds WelcomeActivity's banner, both buttons and the indicator container from a view tree, and
 * sets the buttons' click listeners, which call onBtnTryClicked and onBtnLoginClicked. unbind()
 * clears the fields and listeners and may run only once per binding.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.BannerLayout;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View btnTryView;
  private View btnLoginView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind fails fast, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.btnTry = null;
    target.btnLogin = null;
    target.indicatorContainer = null;

    // Listeners are removed through the saved view references, since the activity's button fields
    // were already cleared above.
    btnTryView.setOnClickListener(null);
    btnTryView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerLayout.class
        );
    View view;
    // The lookup throws when the id is missing, and this description names both the field and its
    // click method.
    view = Utils.findRequiredView(source, R.id.btn_try, "field 'btnTry' and method 'onBtnTryClicked'");
    target.btnTry = Utils.castView(view, R.id.btn_try, "field 'btnTry'", Button.class);
    btnTryView = view;
    // The same view is kept in btnTryView so that unbind() can detach its listener later.
    view.setOnClickListener(new WelcomeTryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onBtnLoginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new WelcomeLoginClickListener(this,target));
    // The indicator container is bound last, after both button listeners are set.
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", LinearLayout.class
        );
  }
}
