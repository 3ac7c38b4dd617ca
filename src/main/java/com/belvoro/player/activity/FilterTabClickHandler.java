/*
 * Tab group for the filter screen. A click on the tab that is already selected calls openHome with
 * its id and is consumed; any other click keeps the default group handling.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.widget.SingleSelectGroup;
import com.belvoro.player.widget.TabMenu;

class FilterTabClickHandler extends SingleSelectGroup<TabMenu> {

    final MovieFiltersActivity activity;

    FilterTabClickHandler(MovieFiltersActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldInterceptClick(View clickView, int clickId, int selectId) {
        if (clickId == selectId) {
            activity.openHome(clickId);
            return true;
        }

        return super.shouldInterceptClick(clickView, clickId, selectId);
    }
}
