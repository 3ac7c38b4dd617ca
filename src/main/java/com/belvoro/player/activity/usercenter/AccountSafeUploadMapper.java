/*
 * Chains an avatar file upload into the profile update. When the upload result arrives, its path
 * is saved on the activity and its fid is sent in a second request that updates the avatar.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class AccountSafeUploadMapper implements Function<FileUploadStatusModel, Observable<BaseResponseModel<StatusModel>>> {
    final AccountSafeActivity activity;

    AccountSafeUploadMapper(AccountSafeActivity accountSafeActivity) {
        this.activity = accountSafeActivity;
    }

    @Override // io.reactivex.functions.Function
    public Observable<BaseResponseModel<StatusModel>> apply(FileUploadStatusModel fileUploadStatusModel) throws Exception {
        // This overwrites any earlier avatarPath, such as the one set by AccountSafeImageCallback.
        // AccountSafeSaveCallback stores whatever value the field holds when its onSuccess runs.
        this.activity.avatarPath = fileUploadStatusModel.getPath();
        RequestModel requestModel = new RequestModel();
        requestModel.put("fid", fileUploadStatusModel.getFid());
        return ApiClient.getApi().updateAvatar(requestModel.getPriParams());
    }
}
