/*
 * Runs on the worker thread started by ShareCustomLayout.generateQrCode. It encodes url into a QR
 * bitmap, passing the notification icon along, and stores the result in qrBitmap. Only if a bitmap
 * was produced does it send MESSAGE_DRAW_QRCODE so the layout's handler shows it.
 */
package com.belvoro.player.widget.sharecustom;

import android.graphics.BitmapFactory;
import android.os.Message;

import com.belvoro.player.R;

class CustomQrCodeTask implements Runnable
{
    final ShareCustomLayout layout;
    final String url;

    CustomQrCodeTask(ShareCustomLayout layout, String url)
    {
        this.layout = layout;
        this.url = url;
    }

    @Override
    public void run()
    {
        layout.qrBitmap = new io.github.xudaojie.qrcodelib.zxing.encoding.EncodingHandler().createQRCode(url, BitmapFactory.decodeResource(layout.getResources(), R.mipmap.ic_notification));
        if (layout.qrBitmap != null) {
            Message message = new Message();
            message.what = ShareCustomLayout.MESSAGE_DRAW_QRCODE;
            layout.handler.sendMessage(message);
        }
    }
}
