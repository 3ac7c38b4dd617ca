/*
 * Full-screen image browser. start checks the URL list and index, then launches the activity, with
 * a shared-element transition when a view is passed on Lollipop or later. parseIntent reads the
 * list, index and transition flag from the extras, and initViews sets a transparent status bar and
 * the back, tap and page listeners. initData attaches PhotoPagerAdapter, moves to the start index
 * and shows the position text. The adapter reads photoUrls and photoTapListener straight from this
 * activity's fields.
 */
package com.belvoro.player.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.StatusBarUtil;
import com.belvoro.player.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotosBrowseActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_index)
    TextView txtIndex;

    /**
     * Shared with PhotoPagerAdapter, which takes its page count and URLs from here.
     */
    List<String> photoUrls;
    /**
     * Set in initViews and attached by the adapter to every page.
     */
    PhotoViewAttacher.OnPhotoTapListener photoTapListener;
    private int position;
    /**
     * True only when start received a shared view on Lollipop or later.
     */
    protected boolean sharedElement;

    public PhotosBrowseActivity() {
    }

    @Override
    protected void initData() {

        // With no URLs, or an index outside the list, the screen backs out.
        if (ListUtils.isEmpty(photoUrls) || position < 0 || position >= photoUrls.size()) {
            onBackPressed();
        }

        viewPager.setAdapter(new PhotoPagerAdapter(this));

        viewPager.setCurrentItem(position);

        // Shows a one-based position; for example, index 0 of 5 URLs reads 1/5.
        this.txtIndex.setText((position + 1) + "/" + photoUrls.size());

        if (sharedElement && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Matches the name that start pairs with the shared view, which links the two views
            // for the transition.
            ViewCompat.setTransitionName(viewPager, "PhotosBrowseActivity123");
        }
    }

    @Override
    protected void parseIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            this.photoUrls = bundle.getStringArrayList(this.getString(R.string.intent_key_string));
            this.position = bundle.getInt(this.getString(R.string.intent_key_integer));
            // Defaults to false when the key is absent, which is the case on the path without a
            // shared view.
            this.sharedElement = bundle.getBoolean(this.getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initViews() {

        StatusBarUtil.setStatusBarTransparent(activity);

        // Pushes the back image down by the status bar height so it sits below the now-transparent
        // bar.
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(imgLeft);

        imgLeft.setOnClickListener(new PhotosBrowseBackListener(this));
        photoTapListener = new PhotoTapListener(this);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo_browse;
    }

    public static void start(Context context, List<String> image_url_list, int position, View sharedView) {
        // An empty list launches nothing.
        if (ListUtils.isEmpty(image_url_list)) {
            return;
        }

        // Check for valid data range
        if (position < 0 || position >= image_url_list.size()) {
            // An out-of-range index falls back to the first image; for example, 7 with 5 URLs
            // becomes 0.
            position = 0;
        }

        Bundle b = new Bundle();
        b.putStringArrayList(context.getString(R.string.intent_key_string), new ArrayList<>(image_url_list));
        b.putInt(context.getString(R.string.intent_key_integer), position);

        // The scene transition needs Lollipop and a view to animate from; otherwise the plain
        // navigator start is used, without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && sharedView != null) {

            b.putBoolean(context.getString(R.string.intent_key_boolean), true);
            Pair<View, String> pair = new Pair<>(sharedView, "PhotosBrowseActivity123");
            // Casts the context to Activity as makeSceneTransitionAnimation requires, so this path
            // needs an Activity context.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pair);

            final Intent intent = new Intent(context, PhotosBrowseActivity.class);

            intent.putExtras(b);

            // Starts with the transition options bundle instead of going through
            // ActivityNavigator.
            ContextCompat.startActivity(context, intent, options.toBundle());
        } else {
            ActivityNavigator.start(context, PhotosBrowseActivity.class, b);
        }
    }
}
