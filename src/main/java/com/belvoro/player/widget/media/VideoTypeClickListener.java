/*
 * Handles a tap on a video source row: it closes the popup, shows the chosen title and file size,
 * reports the choice, then switches the detail player to that source.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.player.model.SwitchVideoModel;

class VideoTypeClickListener implements View.OnClickListener {
        final VideoTypeAdapter2 adapter;
        final int position;

        VideoTypeClickListener(VideoTypeAdapter2 adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            this.adapter.player.sourcePopup.dismiss();
            SwitchVideoModel model = (SwitchVideoModel) this.adapter.player.sourceModels.get(this.position);
            this.adapter.player.sourceText.setText(model.getTitle());
            this.adapter.player.setFileSizeForWifiRl(model.getFileSize());
            if (this.adapter.player.mVideoAllCallBack instanceof PlayerControlCallback) {
                ((PlayerControlCallback) this.adapter.player.mVideoAllCallBack).onDefinitionSelected(model.getTitle(), model.isLocalCache() ? "" : model.getFileSize());
            }

            // The switch runs last, after the title and size have already been updated.
            this.adapter.player.switchSource(this.position);
        }
    }
