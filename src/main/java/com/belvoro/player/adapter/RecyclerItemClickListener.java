/*
 * Turns raw touch events on a RecyclerView into item taps and long presses. Events are fed to a
 * GestureDetectorCompat, whose listener finds the child view under the touch point, gets its
 * ViewHolder and adapter position, and calls onItemClick or onItemLongClick. Subclasses must
 * implement onItemClick; onItemLongClick does nothing unless overridden.
 */
package com.belvoro.player.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    /**
     * Created lazily on the first event from the RecyclerView that sent it, then reused for later
     * events.
     */
    private GestureDetectorCompat gestureDetector;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener(recyclerView));
        }
        gestureDetector.onTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener(recyclerView));
        }
        gestureDetector.onTouchEvent(motionEvent);
        // Returning false never claims the gesture, so the detector only watches events while
        // children and scrolling still receive them.
        return false;
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder, int position);

    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private RecyclerView recyclerView;

        public GestureListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // Touches that land between items find no child and are ignored.
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the holder's
                // position waits on an adapter update, so overrides may receive -1.
                onItemLongClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
            // Returns true to mark the tap as handled by the detector, whether or not it hit an
            // item.
            return true;
        }
    }
}
