// Stand-in for Cling SetAVTransportURI: tells a renderer which media to play.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class SetAVTransportURI extends ActionCallback {
    public SetAVTransportURI(Service service, String uri, String metadata) {
        // No InstanceID input is set; Cling sends 0.
        super(new ActionInvocation(service, "SetAVTransportURI").setInput("CurrentURI", uri).setInput("CurrentURIMetaData", metadata));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
