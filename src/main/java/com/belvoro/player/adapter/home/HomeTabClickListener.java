/*
 * Switches the hosting HomeActivity to its find tab when a clip row's title is tapped; with any
 * other host context the click does nothing.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;

class HomeTabClickListener implements View.OnClickListener {
    final MovieHomeAdapter adapter;

    HomeTabClickListener(MovieHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof HomeActivity) {

            ((HomeActivity) adapter.context).selectTab(R.id.tab_find);
        }
    }
}
