/*
 * On a click, spins the clicked view three full turns over two seconds and starts a device search
 * through ClingManager.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.link.service.manager.ClingManager;

class CastClickListener implements View.OnClickListener {
    final CastControlView castView;
    CastClickListener(CastControlView v) {
        castView = v;
    }

    @Override
    public void onClick(View view) {

        // The view's tag acts as a busy marker: it is set here and cleared by RotationEndListener
        // when the spin ends, so clicks during the spin are ignored.
        if(view.getTag() == null) {
            Object tag = new Object();
            view.setTag(tag);
            view.animate().rotationBy(360*3.0f).setDuration(2000).
                    setListener(new RotationEndListener(this, view)).start();
            ClingManager.getInstance().searchDevices();
        }
    }

}
