/*
 * Binds the ten view fields of CalendarDialog by id and type, and resets all ten to null on
 * unbind. Every lookup is required, so if the bound view lacks an id or uses another view class
 * for it, binding fails with the field name in the message. Otherwise a null would surface later
 * in initData or afterViews.
 */
package com.belvoro.player.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * released.
   */
  private CalendarDialog target;

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgTopCover = Utils.findRequiredViewAsType(source, R.id.img_top_cover, "field 'imgTopCover'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtSplit = Utils.findRequiredViewAsType(source, R.id.txt_split, "field 'txtSplit'", TextView.class);
    target.txtMouthYear = Utils.findRequiredViewAsType(source, R.id.txt_mouth_year, "field 'txtMouthYear'", TextView.class);
    target.txtSlogn = Utils.findRequiredViewAsType(source, R.id.txt_slogn, "field 'txtSlogn'", TextView.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txtSign'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.btnWatch = Utils.findRequiredViewAsType(source, R.id.btn_watch, "field 'btnWatch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDialog target = this.target;
    // Guards against a second unbind, which throws here rather than clearing already-null fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgTopCover = null;
    target.txtDate = null;
    target.txtSplit = null;
    target.txtMouthYear = null;
    target.txtSlogn = null;
    target.txtSign = null;
    target.cardView = null;
    target.btnShare = null;
    target.btnWatch = null;
  }
}
