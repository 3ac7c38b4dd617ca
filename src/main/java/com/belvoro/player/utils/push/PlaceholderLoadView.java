package com.belvoro.player.utils.push;

import android.view.View;

/**
 * c defers to the parent class, and e leaves the given view untouched.
 */
public class PlaceholderLoadView extends com.zhangyf.loadmanagerlib.b_2 {

    @Override
    public View c() {
        return super.c();
    }

    @Override
    public void e(View convertView) {
        
    }
}
