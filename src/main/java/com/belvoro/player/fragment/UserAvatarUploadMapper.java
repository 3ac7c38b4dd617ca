/*
 * Links the two avatar requests. Given the result of the file upload, it stores the uploaded path
 * on UserCenterFragment and returns the Observable for the portrait update that uses the returned
 * file id.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Converts the uploaded file id into an avatar update request. 
 */
class UserAvatarUploadMapper implements Function<FileUploadStatusModel, Observable<BaseResponseModel<StatusModel>>> {
    private final UserCenterFragment fragment;

    UserAvatarUploadMapper(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<BaseResponseModel<StatusModel>> apply(FileUploadStatusModel fid) throws Exception {
        // Overwrites selectedImagePath with the uploaded file's path; UserPortraitUpdateCallback
        // later displays and saves that path.
        fragment.selectedImagePath = fid.getPath();
        RequestModel requestParam = new RequestModel();
        // Only fid is sent; getPriParams produces the parameter map that uploadPortrait receives.
        requestParam.put("fid", fid.getFid());
        return ApiClient.getInstance().uploadPortrait(requestParam.getPriParams());
    }
}
