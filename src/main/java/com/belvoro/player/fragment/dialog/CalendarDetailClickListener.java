package com.belvoro.player.fragment.dialog;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailActivity;

class CalendarDetailClickListener implements View.OnClickListener {
    final CalendarDialog dialog;

    CalendarDetailClickListener(CalendarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first, then opens movie detail for dayRecom's mid, passing 24 as the last
        // argument.
        dialog.dismiss();
        MovieDetailActivity.start(dialog.context, dialog.dayRecom.getMid(), 24);
    }


}
