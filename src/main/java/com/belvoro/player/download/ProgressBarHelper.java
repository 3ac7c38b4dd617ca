package com.belvoro.player.download;

import android.os.Build;
import android.widget.ProgressBar;

/**
 * @desc:处理long型进度超过int范围造成的不显示进度问题，按同一比例缩小最大值和进度后再设置
 */
public class ProgressBarHelper {
    /**
     * 设置进度
     *
     * @param  pb Progress bar to set
     * @param progress The progress
     */
    public static void setProgress(ProgressBar pb, long progress) {
        setProgressAnimated(pb, progress, true);
    }

    /**
     * 设置带动画的进度
     *
     * @param pb Progress bar to set
     * @param progress The progress to set
     * @param animate Whether or not the change should be animated
     */
    public static void setProgressAnimated(ProgressBar pb, long progress, boolean animate) {
        // The tag holds the scale ratio set by setProgressWithMaxAnimated; until that has run,
        // progress updates are ignored.
        if (pb.getTag() == null) {
            return;
        }
        int tProgress = (int) (progress / (Integer) pb.getTag());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pb.setProgress(tProgress, animate);
        } else {
            pb.setProgress(tProgress);
        }
    }

    /**
     * 设置进度条的最大值和进度
     *
     * @param pb Progress bar to set
     * @param progress The progress to set
     * @param max The max to set
     */
    public static void setProgressWithMax(ProgressBar pb, long progress, long max) {
        setProgressWithMaxAnimated(pb, progress, max, true);
    }

    /**
     * 设置带动画的进度
     *
     * @param pb Progress bar to set
     * @param progress The progress to set
     * @param max The max to set
     * @param animate Whether or not the change should be animated
     */
    public static void setProgressWithMaxAnimated(ProgressBar pb, long progress, long max, boolean animate) {
        // Example: max 5,000,000,000 scales to 500,000,000 with ratio 10, so progress
        // 2,500,000,000 is shown as 250,000,000.
        int tMax = scaleToInt(max);
        int ratio;
        // A zero max would make the division throw, so the ratio falls back to 1.
        if (tMax == 0) {
            ratio = 1;
        } else {
            ratio = (int) (max / tMax);
        }
        // Kept for setProgressAnimated, which must divide later progress by the same ratio.
        pb.setTag(ratio);
        int tProgress = (int) (progress / ratio);
        pb.setMax(tMax);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pb.setProgress(tProgress, animate);
        } else {
            pb.setProgress(tProgress);
        }
    }

    /**
     * 把long值缩小几位数，让能缩小到int的范围
     *
     * @param num 一个Long型数
     * @return 可以在int表示的数
     */
    private static int scaleToInt(long num) {
        if (num <= Integer.MAX_VALUE) {
            return (int) num;
        } else {
            int di = 10;
            // Divisors grow 10, 50, 250 and so on until the value fits in an int.
            while (num > Integer.MAX_VALUE) {
                num = num / di;
                di *= 5;
            }
            return (int) num;
        }
    }
}
