/*
 * Runs once scrolling settles, posted by MovieHomeAdapter.scheduleClipPlay, and resumes clip
 * playback in the home list. It releases players outside the fully visible range and restores
 * saved progress for each fully visible clip row. It does nothing unless the list is idle, a
 * LinearLayoutManager is known and there is data.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.widget.media.HomeClipsPlayer;
import com.belvoro.player.widget.media.KeyedVideoManager;

class ClipsPlayRunnable implements Runnable {
    final MovieHomeAdapter adapter;

    ClipsPlayRunnable(MovieHomeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && adapter.layoutManager != null && adapter.getDataCount() > 0) {
            int firstPos = adapter.layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPos = adapter.layoutManager.findLastCompletelyVisibleItemPosition();
            // Layout positions include header rows but data indices do not, so the header count is
            // subtracted. For example, with one header and rows 2 to 4 fully visible, players
            // outside data indices 1 to 3 are released. A first position below the header count,
            // including -1 when nothing is fully visible, skips all work.
            if (firstPos >= adapter.getHeaderCount() && lastPos >= firstPos) {
                KeyedVideoManager.releasePlayersOutOfRange(firstPos - adapter.getHeaderCount(), lastPos - adapter.getHeaderCount(), "MovieHomeFragment");
                for (int i = firstPos; i <= lastPos; i++) {
                    // Type 6 is the clip row type from getItemType; only those rows carry a
                    // video_player view.
                    if (adapter.getItemType(i - adapter.getHeaderCount()) == 6) {
                        View view = adapter.layoutManager.findViewByPosition(i);
                        if (view != null) {
                            HomeClipsPlayer player = view.findViewById(R.id.video_player);
                            adapter.clipPlayerController.restoreProgress(player);
                        }
                    }
                }
            }
        }

    }
}
