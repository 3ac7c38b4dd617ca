// Stand-in for Cling Seek: moves a renderer to a time ("H:MM:SS") in its track.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {
    public Seek(Service service, String relativeTimeTarget) {
        super(new ActionInvocation(service, "Seek").setInput("Unit", "REL_TIME").setInput("Target", relativeTimeTarget));
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
