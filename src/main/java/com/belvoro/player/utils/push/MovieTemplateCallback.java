/*
 * Handles the reply to ShareTemplateManager's movie template request, sent with type MOVIE_TYPE.
 * When the reply carries a higher version than movieVersion, version 1 templates are kept, their
 * missing image files are queued for download, and the trimmed reply replaces the local movie
 * JSON. A reply or an API error then clears movieRequesting and calls processQueue.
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

class MovieTemplateCallback extends BaseObserver<ShareActionInfoModel> {

    final ShareTemplateManager manager;

    MovieTemplateCallback(ShareTemplateManager manager, LoadingListener loadingListener) {
        super(loadingListener);
        this.manager = manager;
    }

    @Override
    protected void onStart() {
        // Disables the inherited loading indicator, login redirect and error toast for this call.
        this.showLoading = false;
        this.redirectToLogin = false;
        this.showErrorToast = false;
    }

    @Override
    protected void handleResult(ShareActionInfoModel model) {
        if (manager.movieVersion < model.getVersion()) {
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
                    // When both URLs are equal, the file was already checked above, so it is not
                    // queued twice.
                    if (!template.getPlaceholderName().equals(template.getProName())) {
                        file = new File(manager.templateDir, FileUtil.getFileName(template.getProName()));
                        if (!file.exists() || !file.isFile()) {
                            file.delete();
                            manager.enqueue(template.getProName());
                        }
                    }
                }
            }
            // The version field in this file becomes movieVersion on the next fetchMovieTemplates
            // call.
            File file = new File(manager.templateDir, ShareTemplateManager.MOVIE_TEMPLATE_FILE_NAME);
            file.delete();
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(model));
        }
        manager.movieRequesting = false;
        manager.processQueue();
    }

    @Override
    protected void onApiError(ApiException e) {
        // Without clearing this flag on error, processQueue would keep returning early and no
        // download would start.
        manager.movieRequesting = false;
        manager.processQueue();
    }
}
