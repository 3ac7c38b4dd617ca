/*
 * Reports the upload result of one batch of event records back to SyncDataService, which either
 * moves on to the next batch or ends the round.
 */
package com.belvoro.player.service;

import com.belvoro.player.daogen.LocalEventModel;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

import java.util.List;

/**
 * 一批统计纪录的上报结果: 成功则删除这批纪录并继续下一批, 失败则留到下次再传
 */
class SyncDataObserver extends BaseObserver<StatusModel> {
    final SyncDataService service;
    final List<LocalEventModel> events;

    SyncDataObserver(SyncDataService service, List<LocalEventModel> events) {
        super(null, false, false);
        this.service = service;
        this.events = events;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // Only the records in this batch are deleted, and the next batch is then queried afresh.
        service.onBatchUploaded(events);
    }

    @Override
    protected void onApiError(ApiException e) {
        // A failed batch stays in the database and is picked up again next round, or the next time
        // the service starts.
        service.finishRound();
    }
}
