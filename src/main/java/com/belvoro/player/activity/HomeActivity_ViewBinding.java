/*
 * Butter Knife binding for HomeActivity. The constructor finds the four tab menus and the unread
 * counter in the source view and assigns them to the activity's fields. unbind clears those fields
 * and the stored target.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.TabMenu;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The window's decor view serves as the search root, so views anywhere in the content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has a different type, so a layout
    // change surfaces at bind time.
    target.tabMovie = Utils.findRequiredViewAsType(source, R.id.tab_movie, "field 'tabMovie'", TabMenu.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabMenu.class);
    target.tabFind = Utils.findRequiredViewAsType(source, R.id.tab_find, "field 'tabFind'", TabMenu.class);
    target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", TabMenu.class);
    target.txtUnreadNum = Utils.findRequiredViewAsType(source, R.id.txt_unread_num, "field 'txtUnreadNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMovie = null;
    target.tabCategory = null;
    target.tabFind = null;
    target.tabMine = null;
    target.txtUnreadNum = null;
  }
}
