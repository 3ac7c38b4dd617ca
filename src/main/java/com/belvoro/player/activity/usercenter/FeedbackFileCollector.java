/*
 * Accumulator for collecting upload results into one list. Each FileUploadStatusModel is appended
 * to the shared ArrayList in the order the results arrive.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.model.FileUploadStatusModel;

import java.util.ArrayList;

import io.reactivex.functions.BiConsumer;

class FeedbackFileCollector implements BiConsumer<ArrayList<FileUploadStatusModel>, FileUploadStatusModel> {
    final FeedbackActivity activity;

    FeedbackFileCollector(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // io.reactivex.functions.BiConsumer
    public void accept(ArrayList<FileUploadStatusModel> arrayList, FileUploadStatusModel fileUploadStatusModel) throws Exception {
        arrayList.add(fileUploadStatusModel);
    }
}
