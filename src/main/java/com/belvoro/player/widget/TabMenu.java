/*
 * Vertical, centered tab item that builds its own icon and 10 sp label from the menuIcon, menuText
 * and needChangeSize attributes. The platform's ViewGroup passes the selected state on to the icon
 * and the label, so their selectors change their look. When needChangeSize is on, the icon also
 * animates to 1.2 times its size when selected and back to 1 when deselected.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.player.R;

/**
 * 底部 tab：图标加文字，选中状态交给图标/文字的 selector；needChangeSize 时选中的图标放大
 */
public class TabMenu extends LinearLayout {

    private static final float SELECTED_SCALE = 1.2f;

    private ImageView imgIcon;
    private TextView txtName;
    private boolean needChangeSize;

    public TabMenu(Context context) {
        this(context, null);
    }

    public TabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imgIcon = new ImageView(context);
        txtName = new TextView(context);
        // The value is in sp, the unit setTextSize uses by default.
        txtName.setTextSize(10);
        addView(imgIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(txtName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabMenu);
        imgIcon.setImageDrawable(a.getDrawable(R.styleable.TabMenu_menuIcon));
        txtName.setText(a.getString(R.styleable.TabMenu_menuText));
        needChangeSize = a.getBoolean(R.styleable.TabMenu_needChangeSize, false);
        a.recycle();
    }

    public boolean isNeedChangeSize() {
        return needChangeSize;
    }

    /**
     * Changing the flag only affects later setSelected calls; an icon that is already scaled stays
     * as it is.
     */
    public void setNeedChangeSize(boolean needChangeSize) {
        this.needChangeSize = needChangeSize;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (needChangeSize) {
            float scale = selected ? SELECTED_SCALE : 1f;
            // The 200 ms animation starts from the icon's current scale, so quick toggles ease
            // between the two sizes.
            imgIcon.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
        }
    }
}
