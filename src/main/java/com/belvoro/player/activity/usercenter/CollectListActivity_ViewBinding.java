/*
 * Butter Knife binding for CollectListActivity. The constructor looks up each annotated view in
 * the given source view and writes it into the activity's package-visible fields, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the source, so
 * the content view must already be set. After unbind the stored target is null, and a second
 * unbind throws.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

public class CollectListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null means the bindings are already cleared.
   */
  private CollectListActivity target;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the source or the view has another type. Every id listed here must therefore exist in the
    // layout with the declared class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", AspectRatioImageView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.imgEditType = Utils.findRequiredViewAsType(source, R.id.img_edit_type, "field 'imgEditType'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.txtNick = Utils.findRequiredViewAsType(source, R.id.txt_nick, "field 'txtNick'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.relativeTop = Utils.findRequiredViewAsType(source, R.id.relative_top, "field 'relativeTop'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.linearSelect = Utils.findRequiredViewAsType(source, R.id.linear_select, "field 'linearSelect'", LinearLayout.class);
    target.linearDel = Utils.findRequiredViewAsType(source, R.id.linear_del, "field 'linearDel'", LinearLayout.class);
    target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linearBottom'", LinearLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so nothing here may be used
    // after unbind.
    target.titleView = null;
    target.imgBg = null;
    target.editTitle = null;
    target.imgEditType = null;
    target.imgAvatar = null;
    target.txtNick = null;
    target.imgShare = null;
    target.imgAdd = null;
    target.relativeTop = null;
    target.recyclerView = null;
    target.linearSelect = null;
    target.linearDel = null;
    target.linearBottom = null;
    target.txtEmpty = null;
  }
}
