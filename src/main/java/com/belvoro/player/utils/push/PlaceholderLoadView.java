package com.belvoro.player.utils.push;

import android.view.View;

/**
 * Keeps the default loading view and leaves it untouched each time it shows.
 */
public class PlaceholderLoadView extends SafeClickListener {

    @Override
    public void bindLoadingView(View convertView) {
        
    }
}
