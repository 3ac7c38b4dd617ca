/*
 * Butter Knife binding for the exchange success screen. The constructors look up the title bar,
 * the expiry text and the confirm button and store them in the activity's fields, and unbind sets
 * them back to null. Each lookup throws if its id is missing or has another type.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class GiftCardExchangeSuccAvtivity_ViewBinding implements Unbinder {
  private GiftCardExchangeSuccAvtivity target;

  @UiThread
  public GiftCardExchangeSuccAvtivity_ViewBinding(GiftCardExchangeSuccAvtivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardExchangeSuccAvtivity_ViewBinding(GiftCardExchangeSuccAvtivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtDurInfo = Utils.findRequiredViewAsType(source, R.id.txt_dur_info, "field 'txtDurInfo'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardExchangeSuccAvtivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtDurInfo = null;
    target.btnCommit = null;
  }
}
