/*
 * Handles a tap on a cast source row: it closes the popup, shows the chosen title on the switch
 * button, reports the choice to the player listener and asks the cast view to change source.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.model.SwitchVideoModel;
import com.belvoro.player.utils.ViewUtils;

class CastTypeClickListener implements View.OnClickListener {
        final CastTypeAdapter adapter;
        final int position;

        CastTypeClickListener(CastTypeAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            this.adapter.castView.sourcePopup.dismiss();
            // The row position indexes castView.sourceList, so that list must line up with the
            // adapter's data.
            ViewUtils.setText(this.adapter.castView.switchSourceButton, ((SwitchVideoModel) this.adapter.castView.sourceList.get(this.position)).getTitle());
            CastControlView castView = this.adapter.castView;
            CastCallback listener = castView.playerListener;
            if (listener != null) {
                // The listener hears the title before changeSource runs; CastPlayerListenerImpl
                // stores the title's index as the density preference.
                listener.onUrlChanged(((SwitchVideoModel) castView.sourceList.get(this.position)).getTitle());
            }

            this.adapter.castView.changeSource(this.position);
        }
    }
