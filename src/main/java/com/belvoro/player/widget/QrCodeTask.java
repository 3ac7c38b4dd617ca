/*
 * Encodes url into a QR bitmap, stores it in the dialog's shareBitmap and, on success, sends
 * message 1 to the dialog's handler.
 */
package com.belvoro.player.widget;

import android.os.Message;

class QrCodeTask implements Runnable {
    final ShareDialog shareDialog;
    final String url;

    QrCodeTask(ShareDialog shareDialog, String str) {
        this.shareDialog = shareDialog;
        this.url = str;
    }

    @Override
    public void run() {
        this.shareDialog.shareBitmap = new io.github.xudaojie.qrcodelib.zxing.encoding.EncodingHandler().createQRCode(this.url, null);
        // A null result is still stored, but no message is sent.
        if (this.shareDialog.shareBitmap != null) {
            Message message = new Message();
            message.what = 1;
            this.shareDialog.handler.sendMessage(message);
        }
    }
}
