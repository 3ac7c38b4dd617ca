/*
 * Second step of changing a cover: it maps a finished file upload to the request that sets the
 * collection's cover to the uploaded file, so the update can be chained after the upload.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 封面上传后用返回的fid修改片单封面
 */
class CoverUploadFunction implements Function<FileUploadStatusModel, Observable<BaseResponseModel<StatusModel>>> {
    final CollectListActivity activity;

    CoverUploadFunction(CollectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<BaseResponseModel<StatusModel>> apply(FileUploadStatusModel model) throws Exception {
        RequestModel requestModel = new RequestModel();
        // favid comes from the activity's collectId and fid from the upload result; getPriParams
        // turns them into the parameters updateCollectCover takes.
        requestModel.put("favid", activity.collectId);
        requestModel.put("fid", model.getFid());
        return ApiClient.getApi().updateCollectCover(requestModel.getPriParams());
    }
}
