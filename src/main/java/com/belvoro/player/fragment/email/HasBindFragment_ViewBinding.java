/*
 * Butter Knife binding for HasBindFragment. The constructor finds the title bar, email text and
 * change button in the inflated view and assigns them to the fragment's fields. unbind clears them
 * along with the stored target.
 */
package com.belvoro.player.fragment.email;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class HasBindFragment_ViewBinding implements Unbinder {
  private HasBindFragment target;

  @UiThread
  public HasBindFragment_ViewBinding(HasBindFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's type does not match, so a layout
    // mismatch shows up as soon as the view is bound.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HasBindFragment target = this.target;
    // Clearing target first makes any repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.txtEmail = null;
    target.btnChange = null;
  }
}
