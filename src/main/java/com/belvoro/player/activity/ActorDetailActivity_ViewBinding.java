/*
 * Binds ActorDetailActivity's views in the ButterKnife style. The constructor finds eleven views
 * under a source view and assigns them to the activity's fields, and unbind nulls the same fields.
 * The one-argument constructor uses the window's decor view as the source, so it must run after
 * the content view is set.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

/**
 * Binds the header and the three sections of ActorDetailActivity; every id must exist in the
 * layout with these types or construction throws.
 */
public class ActorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads null here as a sign of a second call.
   */
  private ActorDetailActivity target;

  @UiThread
  public ActorDetailActivity_ViewBinding(ActorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActorDetailActivity_ViewBinding(ActorDetailActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message thrown when the id is
    // missing or has another view type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AspectRatioImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNameEn = Utils.findRequiredViewAsType(source, R.id.txt_name_en, "field 'txtNameEn'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
    target.llWorks = Utils.findRequiredViewAsType(source, R.id.ll_works, "field 'llWorks'", LinearLayout.class);
    target.recyclerWorks = Utils.findRequiredViewAsType(source, R.id.recycler_works, "field 'recyclerWorks'", RecyclerView.class);
    target.llPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'llPhotos'", LinearLayout.class);
    target.recyclerPhotos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recyclerPhotos'", RecyclerView.class);
    target.llFriends = Utils.findRequiredViewAsType(source, R.id.ll_friends, "field 'llFriends'", LinearLayout.class);
    target.recyclerFriends = Utils.findRequiredViewAsType(source, R.id.recycler_friends, "field 'recyclerFriends'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorDetailActivity target = this.target;
    // unbind() may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above rejects any later call.
    this.target = null;

    // Drops the activity's references to its views so they can be collected once the view
    // hierarchy is gone.
    target.titleView = null;
    target.imgAvatar = null;
    target.txtName = null;
    target.txtNameEn = null;
    target.txtDes = null;
    target.llWorks = null;
    target.recyclerWorks = null;
    target.llPhotos = null;
    target.recyclerPhotos = null;
    target.llFriends = null;
    target.recyclerFriends = null;
  }
}
