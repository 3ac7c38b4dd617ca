/*
 * Covers both sides of error logging. onCreate installs CrashLogHandler, which writes crash files
 * into the log directory. Each start then sends those files to the census url one at a time,
 * oldest first. ErrorLogObserver deletes a file after a successful upload and asks for the next
 * one, so the chain runs until the directory is empty or a request fails.
 */
package com.belvoro.player.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.belvoro.player.config.Urls;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.RxSchedulers;
import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * 错误日志: 未捕获的异常写入日志目录(CrashLogHandler), 启动时把之前保存的日志逐个上报到统计地址,
 * 上报成功的日志文件删除, 全部传完或出错后服务结束。
 */
public class ErrorLogService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, ErrorLogService.class));
    }

    /**
     * CrashLogHandler uses the same directory, so the writer and the uploader agree on where the
     * files are.
     */
    public static File getLogDir(Context context) {
        return new File(DirectoryUtil.getDirectory(context, "log"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash capture begins only once this service has been created in the process; install
        // ignores repeated calls.
        CrashLogHandler.install(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        uploadNext();
        return START_NOT_STICKY;
    }

    /**
     * 上传最早的一个日志文件, 没有日志时结束
     */
    void uploadNext() {
        // listFiles returns null when the directory is missing or cannot be read, which is handled
        // the same as an empty one.
        File[] logs = getLogDir(this).listFiles();
        File oldest = null;
        if (logs != null) {
            for (File log : logs) {
                // Subdirectories are skipped. When two files have the same lastModified, the one
                // listed first is kept because the comparison is strict.
                if (log.isFile() && (oldest == null || log.lastModified() < oldest.lastModified())) {
                    oldest = log;
                }
            }
        }
        if (oldest == null) {
            stopSelf();
            return;
        }
        RequestModel model = new RequestModel();
        model.put("scene_id", "error_log");
        model.put("model", Build.MODEL);
        model.put("os_version", Build.VERSION.RELEASE);
        model.put("name", oldest.getName());
        // The whole file is read into memory and sent as one content field.
        model.put("content", FileIOUtils.readFile2String(oldest));
        ApiClient.getInstance().postStatusByUrl(Urls.getCensusUrl(), model.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ErrorLogObserver(this, oldest));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
