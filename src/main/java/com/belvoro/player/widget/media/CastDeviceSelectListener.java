/*
 * Reacts to the cast device list dialog. Picking a device moves casting to it, resuming from the
 * cast view's current position. Cancelling lets the player listener take over again when no cast
 * is active.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.player.fragment.moviedetail.dialog.CastDeviceListDialog;
import com.belvoro.player.utils.Preferences;

class CastDeviceSelectListener implements CastDeviceListDialog.CastDeviceListener {
        final CastControlView castView;

        CastDeviceSelectListener(CastControlView castView) {
            this.castView = castView;
        }

        @Override
        public void onDeviceSelected(int position, ClingDevice device) {
            // Re-picking the device that is already selected and flagged selected does nothing.
            // Otherwise the timer stops and the current position is stored as the start seek
            // before playSelected, so the new device begins where the old one was. The friendly
            // name is then saved under cast_record_device.
            if (!device.equals(ClingManager.getInstance().getSelectedDevice()) || !device.isSelected()) {
                this.castView.stopTimer();
                this.castView.setSeekOnStart(this.castView.currentPosition);
                ClingManager.getInstance().setSelectedDevice(device);
                this.castView.playSelected();
                (new Preferences(this.castView.context)).openDefaultPrefs("appConfigStore").putString("cast_record_device", device.getDevice().getDetails().getFriendlyName());
            }
        }

        @Override
        public void onCancel() {
            // onCastStarted is sent only when no cast is running; CastPlayerListenerImpl uses it
            // to resume local playback.
            if (!this.castView.castActive) {
                CastCallback listener = this.castView.playerListener;
                if (listener != null) {
                    listener.onCastStarted();
                }
            }

        }
    }
