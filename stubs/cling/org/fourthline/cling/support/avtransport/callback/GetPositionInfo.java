// Stand-in for Cling GetPositionInfo: asks a renderer where it is in its track.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

public abstract class GetPositionInfo extends ActionCallback {
    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service, "GetPositionInfo"));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, new PositionInfo(
                ((Number) invocation.getOutput("Track")).longValue(),
                (String) invocation.getOutput("TrackDuration"),
                (String) invocation.getOutput("TrackURI"),
                (String) invocation.getOutput("RelTime"),
                (String) invocation.getOutput("AbsTime")));
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
