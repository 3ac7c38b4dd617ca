/*
 * Turns one map entry holding a feedback image into an upload request. The file becomes a
 * multipart part, fixed text fields go alongside it, and the request is posted to the file
 * server's upload URL.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.Urls;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.FileUploadStatusModel;
import com.belvoro.player.model.RequestModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class FeedbackUploadMapper implements Function<Map.Entry<String, File>, ObservableSource<BaseResponseModel<FileUploadStatusModel>>> {
    final FeedbackActivity activity;

    FeedbackUploadMapper(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override // io.reactivex.functions.Function
    public ObservableSource<BaseResponseModel<FileUploadStatusModel>> apply(Map.Entry<String, File> entry) throws Exception {
        File value = entry.getValue();
        RequestBody create = RequestBody.create(MultipartBody.FORM, value);
        // The part is named "file" and carries the file's own name, so the server receives the
        // name of the file on disk.
        MultipartBody.Part createFormData = MultipartBody.Part.createFormData("file", value.getName(), create);
        RequestModel requestModel = new RequestModel();
        requestModel.put("type", 6);
        requestModel.put("name", "file");
        HashMap hashMap = new HashMap();
        // Each request parameter is sent as a form text body built from its toString; for example,
        // type 6 becomes the text 6.
        for (Map.Entry next : requestModel.getPriParams().entrySet()) {
            hashMap.put(next.getKey(), RequestBody.create(MultipartBody.FORM, next.getValue().toString()));
        }
        // The URL is Urls.getFileUrl() followed directly by the path with no separator added, so
        // any needed slash must come from the base URL.
        return ApiClient.getApi().uploadFile(Urls.getFileUrl() + "index.php?m=common&c=common&a=upOnePhoto", hashMap, createFormData);
    }
}
