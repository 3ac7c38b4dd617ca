// Stand-in for Cling SetVolume: sets a renderer's volume (0-100).
package org.fourthline.cling.support.renderingcontrol.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetVolume extends ActionCallback {
    public SetVolume(Service service, long newVolume) {
        // No InstanceID input is set; Cling sends 0.
        super(new ActionInvocation(service, "SetVolume").setInput("Channel", "Master").setInput("DesiredVolume", newVolume));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
