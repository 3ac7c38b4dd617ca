/*
 * Wires MovieHomeFragment's views and click handlers to a layout. The constructor looks up the
 * five required views, stores them in the fragment's fields and attaches two click listeners.
 * unbind reverses this: it nulls the fragment's view fields and detaches the listeners. After
 * that, the fragment's null checks, such as the one in scrollToTopAndRefresh, see the cleared
 * views. A second unbind throws IllegalStateException.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belvoro.player.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MovieHomeFragment_ViewBinding implements Unbinder {
  private MovieHomeFragment fragment;

  private View imgCacheView;

  private View fakeSearchView;

  @androidx.annotation.UiThread
  public MovieHomeFragment_ViewBinding(final MovieHomeFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredViewAsType fails when an id is absent or has another type; the quoted text names
    // the field in that error.
    fragment.txtSearchDefault = Utils.findRequiredViewAsType(source, R.id.txt_search_default, "field 'txtSearchDefault'", TextView.class);
    fragment.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    fragment.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_cache, "method 'onImgCacheClick'");
    imgCacheView = view;
    // The two clicked views are kept in fields so that unbind can remove their listeners.
    view.setOnClickListener(new MovieHomeCacheClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.rl_fake_search, "method 'onImgSearchClick'");
    fakeSearchView = view;
    view.setOnClickListener(new MovieHomeSearchClickListener(this, fragment));
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    MovieHomeFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing anything makes every later unbind call hit the check
    // above.
    this.fragment = null;

    fragment.txtSearchDefault = null;
    fragment.rlTitle = null;
    fragment.appBar = null;
    fragment.recyclerView = null;
    fragment.refreshLayout = null;

    imgCacheView.setOnClickListener(null);
    imgCacheView = null;
    fakeSearchView.setOnClickListener(null);
    fakeSearchView = null;
  }
}
