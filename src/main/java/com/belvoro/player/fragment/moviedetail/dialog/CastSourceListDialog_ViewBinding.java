/*
 * Butter Knife binding for CastSourceListDialog: it assigns the required RecyclerView and wires
 * the close image to a listener that calls back into the dialog; unbind clears the field and
 * detaches that listener, throwing if called twice.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class CastSourceListDialog_ViewBinding implements Unbinder {
  private CastSourceListDialog target;

  private View closeView;

  @UiThread
  public CastSourceListDialog_ViewBinding(CastSourceListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The close view has no field on the dialog, so it is kept here only to detach its listener.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new CastSourceViewClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CastSourceListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
