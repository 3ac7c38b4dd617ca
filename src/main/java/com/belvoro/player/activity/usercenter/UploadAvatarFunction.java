/*
 * Second step of the avatar upload chain: it takes the file upload result, records its path on
 * UserInfoActivity and requests the avatar update with the returned file id.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class UploadAvatarFunction implements Function<FileUploadStatusModel, Observable<BaseResponseModel<StatusModel>>> {
    final UserInfoActivity activity;

    UploadAvatarFunction(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<BaseResponseModel<StatusModel>> apply(FileUploadStatusModel model) throws Exception {
        // UserInfoUpdateCallback later saves this path as the user's avatar, so it must be set
        // before the update request.
        activity.avatarPath = model.getPath();
        RequestModel requestModel = new RequestModel();
        requestModel.put("fid", model.getFid());
        return ApiClient.getApi().updateAvatar(requestModel.getPriParams());
    }
}
