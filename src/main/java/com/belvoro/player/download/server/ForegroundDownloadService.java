/*
 * Keeps the process in the foreground while downloads run, by starting a service that shows an
 * ongoing, low-importance notification. Callers use the static start and stop helpers. start skips
 * launching when the service already runs, onStartCommand creates the channel and posts the
 * notification, and onDestroy removes it.
 */
package com.belvoro.player.download.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ServiceUtils;
import com.belvoro.player.R;

public class ForegroundDownloadService extends Service{

    /**
     * Fixed id passed to startForeground for this service's notification.
     */
    public static final int NOTIFICATION_ID = 4097;
    public static void start(Context context)
    {
        // Avoids a second start request while the service is already running.
        if(ServiceUtils.isServiceRunning(ForegroundDownloadService.class.getName()))
        {
            return;
        }
        Intent service=new Intent(context,ForegroundDownloadService.class);
        // From Android 8.0 the service must be launched with startForegroundService. That call
        // obliges it to call startForeground soon after, which onStartCommand does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            context.startForegroundService(service);
        }
        else
        {
            context.startService(service);
        }
    }

    public static void stop(Context context)
    {
        Intent service=new Intent(context,ForegroundDownloadService.class);
        context.stopService(service);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // true removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager nm = (NotificationManager)getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
        //请注意，前台服务启动后必须显示通知
        createChannel(nm);
        // The builder's channel id is the class simple name, the same id createChannel registers.
        // The two must stay equal for the notification to post on 8.0 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, ForegroundDownloadService.class.getSimpleName());
        // Ongoing and not auto-cancelled, so the user cannot swipe it away while the service runs.
        builder.setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle("后台下载中")
                .setContentText("下载服务运行中,下载完成后自动关闭")
                .setSmallIcon(R.mipmap.ic_launcher);

        startForeground(NOTIFICATION_ID,builder.build());
        // Uses the base class's default restart behaviour.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 适配8.0创建通知消息通道
     */
    public static void createChannel(NotificationManager nm) {
        // This is called on every start command; registering an existing channel id again with the
        // same settings is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel(
                    ForegroundDownloadService.class.getSimpleName(), "后台下载", NotificationManager.IMPORTANCE_LOW);
            //设置通知不闪灯、不振动
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            // getSystemService can return null; in that case no channel is created.
            if (nm != null) {
                nm.createNotificationChannel(notificationChannel);
            }
        }
    }
}
