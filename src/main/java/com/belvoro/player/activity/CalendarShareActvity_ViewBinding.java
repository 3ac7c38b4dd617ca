/*
 * Binds each view field of CalendarShareActvity to its layout view by id and clears them all on
 * unbind. The one-argument constructor searches from the activity's window decor view, while the
 * two-argument one searches under any given root. Each lookup throws if the id is missing or the
 * view has another type, and the message names the field. unbind nulls every field so the views
 * can be released, and a second call throws because target is already null.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TitleView;

public class CalendarShareActvity_ViewBinding implements Unbinder {
  private CalendarShareActvity target;

  @UiThread
  public CalendarShareActvity_ViewBinding(CalendarShareActvity target) {
    // The decor view is the window's root, so every view of the activity layout can be found under
    // it.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public CalendarShareActvity_ViewBinding(CalendarShareActvity target, View source) {
    this.target = target;

    target.imgBackground = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackground'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgTopCover = Utils.findRequiredViewAsType(source, R.id.img_top_cover, "field 'imgTopCover'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtSplit = Utils.findRequiredViewAsType(source, R.id.txt_split, "field 'txtSplit'", TextView.class);
    target.txtMouthYear = Utils.findRequiredViewAsType(source, R.id.txt_mouth_year, "field 'txtMouthYear'", TextView.class);
    target.txtSlogn = Utils.findRequiredViewAsType(source, R.id.txt_slogn, "field 'txtSlogn'", TextView.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txtSign'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.shareRecycle = Utils.findRequiredViewAsType(source, R.id.share_recycle, "field 'shareRecycle'", RecyclerView.class);
    target.cboxSave = Utils.findRequiredViewAsType(source, R.id.cbox_save, "field 'cboxSave'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarShareActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the null check
    // above.
    this.target = null;

    target.imgBackground = null;
    target.titleView = null;
    target.imgTopCover = null;
    target.txtDate = null;
    target.txtSplit = null;
    target.txtMouthYear = null;
    target.txtSlogn = null;
    target.txtSign = null;
    target.cardView = null;
    target.shareRecycle = null;
    target.cboxSave = null;
  }
}
