/*
 * SwitchButton whose back color comes from skin-aware resources. Both the kswBackColor attribute
 * read during construction and later setBackColorRes calls resolve through SkinCompatResources as
 * a color state list.
 */
package com.belvoro.player.widget.skinadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.kyleduo.switchbutton.SwitchButton;
import com.belvoro.player.R;

import skin.support.content.res.SkinCompatResources;

public class SwitchButtonSkinAdapter extends SwitchButton {
    public SwitchButtonSkinAdapter(Context context) {
        super(context);
        // With no attributes there is nothing to read, so the switch keeps its default back color.
        applyBackColorAttr(null);
    }

    public SwitchButtonSkinAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackColorAttr(attrs);
    }

    public SwitchButtonSkinAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackColorAttr(attrs);
    }

    private void applyBackColorAttr(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{R.attr.kswBackColor});
        // The color is replaced only when the attribute is set, and bg_switch_color is used if its
        // value is not a resource reference.
        if (a.hasValue(0)) {
            int backColor = a.getResourceId(0, R.drawable.bg_switch_color);
            setBackColor(SkinCompatResources.getColorStateList(getContext(), backColor));
        }
        a.recycle();
    }

    @Override
    public void setBackColorRes(int res) {
        setBackColor(SkinCompatResources.getColorStateList(getContext(), res));
    }
}
