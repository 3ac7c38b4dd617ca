/*
 * Pager adapter for PhotosBrowseActivity that builds one page per entry in the activity's
 * photoUrls list. Each page is a frame holding a full-size PhotoView and a centred ProgressWheel.
 * Glide loads the image into the view, and WheelHidingListener hides the wheel once the image is
 * ready. Pages are removed from the container when the pager destroys them.
 */
package com.belvoro.player.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.belvoro.player.utils.LogUtils;
import com.bumptech.glide.Glide;
import com.belvoro.player.utils.imagedisplay.ImageUrlUtils;
import com.belvoro.player.widget.ProgressWheel;

import uk.co.senab.photoview.PhotoView;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotosBrowseActivity activity;

    PhotoPagerAdapter(PhotosBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Reads the activity's list on each call, so the list must be set before the pager asks
        // for a count.
        return activity.photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout containerLayout = new FrameLayout(activity.activity);
        PhotoView photoView = new PhotoView(activity.activity);
        ProgressWheel wheel = new ProgressWheel(activity.activity);

        containerLayout.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        containerLayout.addView(wheel, params);

        // Taps on every page go to the single listener the activity created in initViews.
        photoView.setOnPhotoTapListener(activity.photoTapListener);

        container.addView(containerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // ImageUrlUtils expands the stored entry into the full URL that is logged and loaded.
        String url = ImageUrlUtils.getFullUrl(activity.photoUrls.get(position));
        LogUtils.log(url);
        // Caches both source and transformed data on disk; each page gets its own listener bound
        // to its own wheel.
        Glide
                .with(activity.activity)
                .load(url)
                .listener(new WheelHidingListener(this, wheel))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(photoView);

        // Returned as the key that isViewFromObject compares and destroyItem removes.
        return containerLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
