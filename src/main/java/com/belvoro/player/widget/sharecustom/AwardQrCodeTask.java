/*
 * Encodes url into a QR bitmap, passing along the decoded notification icon, and stores it in the
 * layout's previewBitmap. Only when encoding produced a bitmap does it send message 1 to the
 * layout's handler, so the bitmap is consumed on the handler's thread.
 */
package com.belvoro.player.widget.sharecustom;

import android.graphics.BitmapFactory;
import android.os.Message;

import com.belvoro.player.R;

class AwardQrCodeTask implements Runnable
{
    final ShareAwardLayout layout;
    final String url;

    AwardQrCodeTask(ShareAwardLayout layout, String url)
    {
        this.layout = layout;
        this.url = url;
    }

    @Override
    public void run()
    {
        layout.previewBitmap = new io.github.xudaojie.qrcodelib.zxing.encoding.EncodingHandler().createQRCode(url, BitmapFactory.decodeResource(layout.getResources(), R.mipmap.ic_notification));
        if (layout.previewBitmap != null) {
            Message message = new Message();
            message.what = 1;
            layout.handler.sendMessage(message);
        }
    }
}
