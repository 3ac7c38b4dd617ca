// Stand-in for Umeng push UmengMessageHandler: shows a notification message with the notification
// that getNotification builds; no resources are downloaded.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            notification.defaults = getNotificationDefaults(context, msg);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) System.currentTimeMillis(), notification);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public int getNotificationDefaults(Context context, UMessage msg) {
        return Notification.DEFAULT_ALL;
    }

    public Bitmap getExpandImage(Context context, UMessage msg) {
        return null;
    }

    /**
     * This stub returns null, so dealWithNotificationMessage shows nothing unless a subclass
     * builds one; Umeng treats null as a request to build its default notification.
     */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
