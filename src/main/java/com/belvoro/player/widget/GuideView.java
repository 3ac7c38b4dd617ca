/*
 * A full-size translucent overlay that is shown once per key, on top of an activity's content or
 * inside a fragment's parent. show reads a boolean preference under the key and skips display if
 * it is set. Otherwise it stores the key, installs a click listener and adds the overlay at
 * match-parent size. dismiss removes the overlay from whatever parent holds it.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.belvoro.player.utils.Preferences;

public class GuideView extends RelativeLayout {
    String guideKey;


    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setMaskBackground();
    }

    private void setMaskBackground() {
        // The 0xcc alpha makes the black mask mostly opaque over the content below.
        setBackgroundColor(0xcc000000);
    }


    public boolean isShown(String key) {
        // Reads the key from the preference file named spGuideView.
        return new Preferences().openDefaultPrefs("spGuideView").getBoolean(key);
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void show(Object object, String key) {
        // An empty key shows nothing, and so does a key that is already marked as shown.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (isShown(key)) {
            return;
        }
        guideKey = key;
        setOnClickListener(new GuideViewClickListener(this));

        ViewGroup contentLayout;
        if (object instanceof Activity) {
            contentLayout = (ViewGroup) ((Activity) object).findViewById(android.R.id.content);
        } else if (object instanceof Fragment) {
            // For a fragment, the overlay is added to the parent of the fragment's root view, so
            // the fragment must already have a view.
            contentLayout = (ViewGroup) ((Fragment) object).getView().getParent();
        } else {
            // Any object that is not an Activity or Fragment causes an exception, and nothing is
            // added.
            throw new IllegalArgumentException("the argument's type must be Fragment or Activity: init(context)");
        }
        contentLayout.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
