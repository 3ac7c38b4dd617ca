/*
 * Receives the choice made in the praise window and forwards values 0 and 1 to the activity's
 * praise method.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.widget.PraiseWindow;

class TabSelectListener implements PraiseWindow.OnPraiseListener {
    final MovieDetailInfoActivity activity;

    TabSelectListener(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int value) {
        // Only 0 and 1 are forwarded; any other value is ignored.
        switch (value) {
            case 0:
                activity.praise(0);
                break;
            case 1:
                activity.praise(1);
                break;
        }
    }
}
