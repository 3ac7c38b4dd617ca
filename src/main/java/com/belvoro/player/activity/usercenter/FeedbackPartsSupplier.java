/*
 * Returns a new empty list on every call, so no list of upload results is shared between calls;
 * the activity field is not read.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * 收集上传结果的列表, 每次提交一个新列表
 */
class FeedbackPartsSupplier implements Callable<ArrayList<FileUploadStatusModel>> {
    final FeedbackActivity activity;

    FeedbackPartsSupplier(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<FileUploadStatusModel> call() throws Exception {
        return new ArrayList<>();
    }
}
