/*
 * Customizes how the push SDK handles incoming messages. Custom messages are only logged, and
 * notification messages are logged before the SDK's default handling. getNotification builds each
 * notification with the app icon and the message title, text and ticker, and adds a big picture
 * style when an expand image is given.
 */
package com.belvoro.player.utils.push;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

final class PushMessageHandler extends UmengMessageHandler {
    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        LogUtils.d("dealWithCustomMessage", uMessage.getRaw());
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        LogUtils.d("dealWithNotificationMessage", uMessage.getRaw());
        super.dealWithNotificationMessage(context, uMessage);
    }

    @Override
    public int getNotificationDefaults(Context context, UMessage uMessage) {
        // -1 sets every bit, the same value as Notification.DEFAULT_ALL.
        return -1;
    }

    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        LogUtils.d("getNotification", uMessage.getRaw());
        // The channel must exist before building, and its id must equal the simple class name used
        // as the builder's channel id.
        PushManager.createNotificationChannel(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, PushManager.class.getSimpleName());
        //加载富文本通知
        if (!TextUtils.isEmpty(uMessage.expand_image) && Build.VERSION.SDK_INT >= 16) {
            // Only messages with a non-empty expand_image get the big picture; other messages show
            // plain title and text.
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getExpandImage(context, uMessage)));
        }
        //设置图标
        builder.setSmallIcon(R.mipmap.ic_notification).setContentTitle(uMessage.title).setContentText(uMessage.text).setTicker(uMessage.ticker).setAutoCancel(true);
        return builder.build();
    }
}
