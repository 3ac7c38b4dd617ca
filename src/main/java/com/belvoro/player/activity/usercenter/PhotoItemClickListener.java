/*
 * Opens the Boxing multi-image picker when the last cell of the feedback photo grid is tapped.
 * Taps on any other cell do nothing.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    private final FeedbackActivity activity;

    PhotoItemClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // last elem of the gallery is the add button
        if (i == adapterView.getAdapter().getCount() - 1) {
            final BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
            // The camera entry is on and at most four images can be picked. The current images are
            // passed in as the selection, and the result comes back to the activity under request
            // code 14.
            config.needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(4);
            com.bilibili.boxing.Boxing.of(config)
                    .withIntent(activity.activity, BoxingActivity.class, activity.addPhoto.getImageListForBoxing())
                    .start(activity.activity, 14);
        }
    }

}
