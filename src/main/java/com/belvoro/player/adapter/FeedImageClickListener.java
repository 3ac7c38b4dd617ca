/*
 * Opens the photo browser on every image record in the feedback list, starting at the tapped one.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.PhotosBrowseActivity;

import java.util.ArrayList;
import java.util.List;

class FeedImageClickListener implements View.OnClickListener {

    final int position;

    final FeedBackAdapter adapter;

    FeedImageClickListener(FeedBackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List<String> images = new ArrayList<>();
        int realPosition = 0;
        // Rebuilds the image list at click time and turns the adapter position into an index among
        // images only: with types 0,1,0,1 and position 3, images holds two entries and
        // realPosition is 1.
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).getType() == 1) {
                images.add(adapter.data.get(i).getImage());
                if (position == i) {
                    realPosition = images.size() - 1;
                }
            }
        }
        PhotosBrowseActivity.start(adapter.context, images, realPosition, v);
    }
}
