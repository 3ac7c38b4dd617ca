/*
 * On click, dismisses the guide view. If the view has a guideKey, it stores true under that key in
 * the spGuideView preferences; without a key nothing is saved.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.Preferences;

/**
 * 作用:关闭引导图并记录已显示
 */
class GuideViewClickListener implements View.OnClickListener {
    final GuideView guideView;

    GuideViewClickListener(GuideView guideView) {
        this.guideView = guideView;
    }

    @Override
    public void onClick(View v) {
        guideView.dismiss();
        if (TextUtils.isEmpty(guideView.guideKey)) {
            return;
        }
        //关闭后再不需要显示此引导图
        new Preferences().openDefaultPrefs("spGuideView").putBoolean(guideView.guideKey, true);
    }
}
