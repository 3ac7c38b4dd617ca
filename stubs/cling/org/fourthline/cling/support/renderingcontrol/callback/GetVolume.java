// Stand-in for Cling GetVolume: asks a renderer's volume (0-100).
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class GetVolume extends ActionCallback {
    public GetVolume(Service service) {
        // No InstanceID input is set; Cling sends 0.
        super(new ActionInvocation(service, "GetVolume").setInput("Channel", "Master"));
    }

    @Override
    public void success(ActionInvocation invocation) {
        received(invocation, ((Number) invocation.getOutput("CurrentVolume")).intValue());
    }

    public abstract void received(ActionInvocation invocation, int currentVolume);
}
