/*
 * Binds five views of CategoryListSetFragment and wires the filter image and the fake search bar
 * to click listeners that call back into the fragment. unbind clears every field and both
 * listeners.
 */
package com.belvoro.player.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CategoryListSetFragment_ViewBinding implements Unbinder {
  private CategoryListSetFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it.
   */
  private View imgFilterView;

  private View rlFakeSearchView;

  @androidx.annotation.UiThread
  public CategoryListSetFragment_ViewBinding(final CategoryListSetFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Lookup and cast are split so the same view can also take the click listener.
    view = Utils.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onImgFiltersClicked'");
    target.imgFilter = Utils.castView(view, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    imgFilterView = view;
    // The listener receives both this binding and target.
    view.setOnClickListener(new CategoryListImgFilterClickListener(this, target));
    target.txtSearchDefault = Utils.findRequiredViewAsType(source, R.id.txt_search_default, "field 'txtSearchDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fake_search, "field 'rlFakeSearch' and method 'onRlFakeSearchClicked'");
    target.rlFakeSearch = Utils.castView(view, R.id.rl_fake_search, "field 'rlFakeSearch'", RelativeLayout.class);
    rlFakeSearchView = view;
    view.setOnClickListener(new CategoryListFakeSearchClickListener(this, target));
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    CategoryListSetFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.imgFilter = null;
    target.txtSearchDefault = null;
    target.rlFakeSearch = null;

    // The listeners are removed so the views no longer hold the listener objects after unbinding.
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
    rlFakeSearchView.setOnClickListener(null);
    rlFakeSearchView = null;
  }
}
