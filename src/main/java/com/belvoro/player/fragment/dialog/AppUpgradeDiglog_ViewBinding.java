/*
 * Binds AppUpgradeDiglog's four view fields by id and nulls them on unbind. Each lookup is
 * required, so a bound view that lacks one of the ids, or holds it on a different view type, fails
 * during binding.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class AppUpgradeDiglog_ViewBinding implements Unbinder {
  private AppUpgradeDiglog target;

  @UiThread
  public AppUpgradeDiglog_ViewBinding(AppUpgradeDiglog target, View source) {
    this.target = target;

    target.txtVersionCode = Utils.findRequiredViewAsType(source, R.id.txt_version_code, "field 'txtVersionCode'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpgradeDiglog target = this.target;
    // Clearing target makes unbind one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersionCode = null;
    target.txtContent = null;
    target.btnConfirm = null;
    target.txtCancel = null;
  }
}
