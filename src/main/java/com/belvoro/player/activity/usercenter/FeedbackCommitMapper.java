/*
 * Turns the list of finished image uploads into the feedback submit request: the upload paths are
 * joined, the text fields are read from the activity at that moment, and the API observable is
 * returned so it can be chained.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 图片上传完成后提交反馈: 内容, 联系方式, 图片地址以逗号分隔
 */
class FeedbackCommitMapper implements Function<ArrayList<FileUploadStatusModel>, Observable<BaseResponseModel<StatusModel>>> {
    final FeedbackActivity activity;

    FeedbackCommitMapper(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<BaseResponseModel<StatusModel>> apply(ArrayList<FileUploadStatusModel> uploads) throws Exception {
        StringBuilder images = new StringBuilder();
        for (FileUploadStatusModel upload : uploads) {
            // A comma goes before every path except the first, so paths a, b and c give "a,b,c",
            // and an empty list gives an empty string.
            if (images.length() > 0) {
                images.append(",");
            }
            images.append(upload.getPath());
        }
        RequestModel requestModel = new RequestModel();
        // Both inputs are trimmed, so spaces around them are not sent.
        requestModel.put("content", activity.editInput.getText().toString().trim());
        requestModel.put("contact", activity.editPhone.getText().toString().trim());
        requestModel.put("imgs", images.toString());
        return ApiClient.getApi().submitFeedback(requestModel.getPriParams());
    }
}
