/*
 * Reports the upload result of one crash log back to ErrorLogService, which keeps its single-file
 * upload chain going or ends it.
 */
package com.belvoro.player.service;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

import java.io.File;

/**
 * 一个日志文件的上报结果: 成功则删除文件并继续下一个, 失败则留到下次启动再传
 */
class ErrorLogObserver extends BaseObserver<StatusModel> {
    final ErrorLogService service;
    final File logFile;

    ErrorLogObserver(ErrorLogService service, File logFile) {
        super(null, false, false);
        this.service = service;
        this.logFile = logFile;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // The file is deleted before uploadNext runs so the same oldest file is not picked again.
        // If the delete fails, that file would be sent again.
        logFile.delete();
        service.uploadNext();
    }

    @Override
    protected void onApiError(ApiException e) {
        // Stopping leaves the remaining files on disk for the next time the service starts.
        service.stopSelf();
    }
}
