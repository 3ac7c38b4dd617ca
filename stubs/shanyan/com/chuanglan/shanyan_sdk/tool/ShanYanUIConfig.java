// Stand-in for ShanYan one-key login ShanYanUIConfig: the stand-in shows no authorisation page, so
// the builder only accepts the settings the app makes.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

/**
 * Every Builder setter drops its arguments and returns the same builder, and build gives a new
 * config that holds nothing, so no setting reaches any page. The ShanYan library's builder keeps
 * these settings to lay out its authorisation page.
 */
public class ShanYanUIConfig {

    public static class Builder {
        public Builder setAuthBGImgPath(Drawable drawable) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavReturnImgPath(Drawable drawable) { return this; }
        public Builder setNavReturnBtnOffsetX(int x) { return this; }
        public Builder setAuthNavTransparent(boolean transparent) { return this; }
        public Builder setNavReturnBtnWidth(int width) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int privacyColor) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyText(String s1, String s2, String s3, String s4, String s5) { return this; }
        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) { return this; }
        public Builder setLoadingView(View view) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
