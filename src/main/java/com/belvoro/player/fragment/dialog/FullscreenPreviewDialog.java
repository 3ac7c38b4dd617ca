/*
 * A dialog tied to a MovieInfoPreviewDailog whose onCreate stretches its window to MATCH_PARENT in
 * both directions and swaps the window background for a transparent drawable.
 */
package com.belvoro.player.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 影片预览的全屏Dialog: 窗口铺满屏幕, 背景透明, 只露出预览卡片
 */
class FullscreenPreviewDialog extends AppCompatDialog {

    /**
     * Keeps a reference to the preview dialog that this window belongs to.
     */
    final MovieInfoPreviewDailog dialog;

    FullscreenPreviewDialog(MovieInfoPreviewDailog movieInfoPreviewDailog, Context context, int theme) {
        super(context, theme);
        dialog = movieInfoPreviewDailog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // getWindow can return null, and in that case the size and background are left untouched.
        if (win != null) {
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
