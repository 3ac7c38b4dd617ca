/*
 * Butter Knife binding for CastDeviceListDialog: it assigns the refresh image, list, status text
 * and tip text to the dialog's fields and attaches click listeners to the refresh image, tip text
 * and close image that call back into the dialog. The three clickable views are kept here so
 * unbind can detach their listeners after nulling the fields.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class CastDeviceListDialog_ViewBinding implements Unbinder {
  private CastDeviceListDialog target;

  private View refreshView;

  private View castTipView;

  private View closeView;

  @UiThread
  public CastDeviceListDialog_ViewBinding(CastDeviceListDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the error text names both; a
    // missing id throws with that text.
    view = Utils.findRequiredView(source, R.id.img_refresh_cast, "field 'imgRefreshCast' and method 'onImgRefreshCastClicked'");
    target.imgRefreshCast = Utils.castView(view, R.id.img_refresh_cast, "field 'imgRefreshCast'", ImageView.class);
    refreshView = view;
    view.setOnClickListener(new RefreshCastClickListener(this,target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.txtCastTipStaus = Utils.findRequiredViewAsType(source, R.id.txt_cast_tip_staus, "field 'txtCastTipStaus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cast_tip, "field 'txtCastTip' and method 'onTxtCastTipClicked'");
    target.txtCastTip = Utils.castView(view, R.id.txt_cast_tip, "field 'txtCastTip'", TextView.class);
    castTipView = view;
    view.setOnClickListener(new CastTipClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onImgCloseClicked'");
    closeView = view;
    view.setOnClickListener(new CastCloseClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CastDeviceListDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRefreshCast = null;
    target.recyclerView = null;
    target.txtCastTipStaus = null;
    target.txtCastTip = null;

    // Detaching listeners stops clicks on a still-live view tree from reaching a dialog whose view
    // fields are already null.
    refreshView.setOnClickListener(null);
    refreshView = null;
    castTipView.setOnClickListener(null);
    castTipView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
