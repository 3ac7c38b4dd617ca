/*
 * Dialog whose onCreate pins its window to the bottom edge at full width, sizes its height from
 * the owning bottom dialog's context and activity, and applies the pop_window_down_anim_style
 * window animation.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ViewUtils;
import com.blankj.utilcode.util.BarUtils;

/**
 * 详情里面底部的弹出框 Dialog
 */
class DetailBottomSheetDialog extends AppCompatDialog {

    final DetailBottomBaseDialog dialog;

    DetailBottomSheetDialog(DetailBottomBaseDialog detailBottomBaseDialog, Context context, int theme) {
        super(context, theme);
        dialog = detailBottomBaseDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        // getWindow can return null, and the window layout is then left as the theme set it.
        if (win != null) {
            WindowManager.LayoutParams lp = win.getAttributes();
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet spans the full width along
            // the bottom edge.
            lp.gravity = 80;
            lp.width = -1;
            // Fill the space below the 16:9 player, minus the system bars
            lp.height = (int) (DensityUtils.getScreenHeight(dialog.context)
                    - DensityUtils.getScreenWidth(dialog.context) / 640.0f * 360.0f - BarUtils.getStatusBarHeight()
                    - (ViewUtils.isNavigationBarShown(dialog.getActivity()) ? BarUtils.getNavBarHeight() : 0));
            // Example: a 1080x2340 screen with a 72 px status bar and a hidden navigation bar
            // gives 2340 - 1080/640*360 (607.5) - 72 = 1660.5, truncated to 1660.
            win.setAttributes(lp);
            win.setWindowAnimations(R.style.pop_window_down_anim_style);
        }
    }
}
