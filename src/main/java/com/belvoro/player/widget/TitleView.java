/*
 * Title bar inflated from view_title, with a left image, a title, and on the right either a text
 * button or an image button. Each setter shows the chosen control and binds its click listener,
 * and the two right-side setters hide the other control, so only one right button is visible at a
 * time. The public child fields let callers reach the views directly.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.belvoro.player.R;

/**
 * 标题栏：左侧返回按钮，居中标题，右侧文字或图片按钮
 */
public class TitleView extends RelativeLayout {

    Context context;
    public ImageView imgLeft;
    public TextView txtTitle;
    public TextView txtRight;
    public ImageView imgRight;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attaching during inflation puts the layout's children straight into this RelativeLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        imgLeft = findViewById(R.id.img_left);
        txtTitle = findViewById(R.id.txt_title);
        txtRight = findViewById(R.id.txt_right);
        imgRight = findViewById(R.id.img_right);
    }

    /**
     * 默认返回按钮：收起键盘并返回
     */
    public void setLeftBtnImg() {
        // The default back action is a TitleBackListener bound to this view, and the icon stays
        // whatever the layout set.
        setLeftBtnImg(new TitleBackListener(this));
    }

    public void setLeftBtnImg(@DrawableRes int resId) {
        setLeftBtnImg(resId, new TitleBackListener(this));
    }

    public void setLeftBtnImg(View.OnClickListener listener) {
        imgLeft.setVisibility(VISIBLE);
        // This overload keeps the current icon; it only shows the view and binds the listener.
        imgLeft.setOnClickListener(listener);
    }

    public void setLeftBtnImg(@DrawableRes int resId, View.OnClickListener listener) {
        imgLeft.setImageResource(resId);
        setLeftBtnImg(listener);
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        txtTitle.setText(resId);
    }

    /**
     * @param bgColor   背景色
     * @param textColor 标题及右侧文字颜色
     */
    public void setBgColor(int bgColor, int textColor) {
        setBackgroundColor(bgColor);
        txtTitle.setTextColor(textColor);
        txtRight.setTextColor(textColor);
    }

    public void setRightBtnTxt(String text) {
        // A null listener replaces any click action set earlier.
        setRightBtnTxt(text, null);
    }

    public void setRightBtnTxt(String text, View.OnClickListener listener) {
        imgRight.setVisibility(GONE);
        txtRight.setVisibility(VISIBLE);
        txtRight.setText(text);
        txtRight.setOnClickListener(listener);
    }

    public void setRightBtnImg(@DrawableRes int resId) {
        setRightBtnImg(resId, null);
    }

    public void setRightBtnImg(@DrawableRes int resId, View.OnClickListener listener) {
        txtRight.setVisibility(GONE);
        imgRight.setVisibility(VISIBLE);
        // A resId of 0 keeps the current image, so a caller can change only the visibility and the
        // listener.
        if (resId != 0) {
            imgRight.setImageResource(resId);
        }
        imgRight.setOnClickListener(listener);
    }

    /**
     * 显示或隐藏右侧图片按钮
     */
    public void setRightBtnImg(boolean visible) {
        imgRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 子 View 是否裁剪在标题栏内（沉浸式时关闭，内容可画到状态栏区域）
     */
    public void setClipEnable(boolean enable) {
        // Turning both off lets children draw outside the bar's bounds and its padding.
        setClipChildren(enable);
        setClipToPadding(enable);
    }
}
