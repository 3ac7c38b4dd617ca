/*
 * Base for the movie-detail bottom dialogs: subclasses get a title-less DetailBottomSheetDialog
 * that cancels on outside touch, styled frameless with the bottom-dialog style set at attach time.
 * The nested ViewForDrag frame routes touches into a ViewDragHelper and a gesture detector so
 * content can be dragged, and its DragCallback reports a drag-dismiss to whoever registered.
 */
package com.belvoro.player.fragment.moviedetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;

import com.belvoro.player.R;
import com.belvoro.player.fragment.dialog.BaseDialogFragment;

public abstract class DetailBottomBaseDialog extends BaseDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new DetailBottomSheetDialog(this, requireContext(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for subclasses, which use context in their own setup.
        this.context = context;
        // setStyle must run before onCreateDialog reads getTheme(), and attach comes first in the
        // fragment lifecycle.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog);
    }

    // Frame that forwards its touch events to a ViewDragHelper.
    static class ViewForDrag extends FrameLayout {
        ViewDragHelper dragHelper;
        DragCallback callback;
        private GestureDetectorCompat gestureDetector;
        public ViewForDrag(@NonNull Context context) {
            super(context);
            initHelpers();
        }

        @Override
        public void computeScroll() {
            // continueSettling returns true while a settle animation runs, so invalidating keeps
            // computeScroll called each frame until it ends.
            if (dragHelper.continueSettling(true)) {
                invalidate();
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Both must agree; each sees every event before their results are combined.
            boolean helperIntercepts = dragHelper.shouldInterceptTouchEvent(ev);
            boolean gestureIntercepts = gestureDetector.onTouchEvent(ev);
            return helperIntercepts && gestureIntercepts;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragHelper.processTouchEvent(event);
            // Returning true claims the whole gesture so the helper receives the following move
            // and up events.
            return true;
        }

        private void initHelpers() {
            // Sensitivity 1f keeps the helper's default touch slop.
            dragHelper = ViewDragHelper.create(this, 1f, new DragViewCallback(this));
            gestureDetector = new GestureDetectorCompat(getContext(), new DragGestureListener(this));
        }

        public ViewForDrag(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            initHelpers();
        }

        public void setCallback(DragCallback callback) {
            this.callback = callback;
        }

        public ViewForDrag(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initHelpers();
        }

        public interface DragCallback {
            void onDragDismiss();
        }
    }


}
