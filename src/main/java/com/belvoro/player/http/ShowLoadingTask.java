/*
 * Runnable that holds a dialog, a text key and a cancel flag, so the showSafely call can be posted
 * and run later.
 */
package com.belvoro.player.http;

/**
 * 在主线程显示加载框
 */
final class ShowLoadingTask implements Runnable {
    private final LoadingDialog dialog;
    private final String textKey;
    private final Boolean canCancel;

    ShowLoadingTask(LoadingDialog dialog, String textKey, Boolean canCancel) {
        this.dialog = dialog;
        this.textKey = textKey;
        this.canCancel = canCancel;
    }

    @Override
    public void run() {
        dialog.showSafely(textKey, canCancel);
    }
}
