/*
 * Handles the reply to ShareTemplateManager's activity template request, type 2. If the reply's
 * version is higher than the one read from the local file, it keeps only version 1 templates,
 * queues the URLs whose image file is missing, and saves the trimmed reply. After a reply or an
 * API error it clears activityRequesting and calls processQueue.
 */
package com.belvoro.player.utils.push;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.FileIOUtils;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingListener;
import com.belvoro.player.model.ShareActionInfoModel;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.utils.FileUtil;

import java.io.File;

class ActivityTemplateCallback extends BaseObserver<ShareActionInfoModel> {

    final ShareTemplateManager manager;

    ActivityTemplateCallback(ShareTemplateManager manager, LoadingListener loadingListener) {
        super(loadingListener);
        this.manager = manager;
    }

    @Override
    protected void onStart() {
        // Switches off the inherited loading, login redirect and error toast flags for this
        // request.
        this.showLoading = false;
        this.redirectToLogin = false;
        this.showErrorToast = false;
    }

    @Override
    protected void handleResult(ShareActionInfoModel model) {
        if (manager.activityVersion < model.getVersion()) {
            //删除1以上版本模板
            for (int i = model.getList().size() - 1; i >= 0; i--) {
                ShareCustomTemplateModel template = model.getList().get(i);
                if (template.getVersion() > 1) {
                    model.getList().remove(i);
                } else {
                    File file = new File(manager.templateDir, FileUtil.getFileName(template.getPlaceholderName()));
                    //先删除浏览模板,以保证文件正确性
                    if (!file.exists() || !file.isFile()) {
                        file.delete();
                        manager.enqueue(template.getPlaceholderName());
                    }

                    if (!template.getPlaceholderName().equals(template.getProName())) {
                        file = new File(manager.templateDir, FileUtil.getFileName(template.getProName()));
                        if (!file.exists() || !file.isFile()) {
                            file.delete();
                            manager.enqueue(template.getProName());
                        }
                    }
                }
            }
            // fetchActivityTemplates reads this file's version on the next sync and sends it to
            // the server.
            File file = new File(manager.templateDir, ShareTemplateManager.ACTIVITY_TEMPLATE_FILE_NAME);
            file.delete();
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(model));
        }
        manager.activityRequesting = false;
        manager.processQueue();
    }

    @Override
    protected void onApiError(ApiException e) {
        // processQueue returns while either request flag is set, so the flag must be cleared on
        // failure too or no download would start.
        manager.activityRequesting = false;
        manager.processQueue();
    }
}
