/*
 * Countdown completion action that calls InitActivity.goNext to leave the launch screen.
 */
package com.belvoro.player.activity;

class InitJumpAction implements io.reactivex.functions.Action {
    final InitActivity activity;

    InitJumpAction(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        activity.goNext();
    }
}
