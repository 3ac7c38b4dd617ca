/*
 * Sends UPnP AV control actions to whichever renderer ClingManager has selected. Each public
 * command first finds the service it needs (AVTransport or RenderingControl) on that device. It
 * then wraps the action in a Cling callback and hands it to execute, which runs it on the
 * manager's control point. When no control point is set, execute fails the action at once.
 * Outcomes reach the caller through succeed and fail, or through receive for the two queries; a
 * null callback is accepted and ignored. currentState is only stored here and changes only through
 * setCurrentState; no command updates it.
 */
package com.belvoro.link.control;

import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.link.control.callback.ControlReceiveCallback;
import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.ClingResponse;
import com.belvoro.link.entity.IDevice;
import com.belvoro.link.service.manager.ClingManager;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.avtransport.callback.Pause;
import org.fourthline.cling.support.avtransport.callback.Play;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;
import org.fourthline.cling.support.avtransport.callback.Stop;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

import java.util.Locale;

/**
 * Controls the selected renderer. State: 1 playing, 2 paused, 3 stopped, 4 transitioning.
 */
public class ClingPlayControl {
    /**
     * Starts at 3, which is stopped by the class comment's numbering.
     */
    private int currentState = 3;

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    /**
     * Gives the renderer a new url, then plays it.
     */
    public void playNew(String url, String title, final ControlCallback callback) {
        final Service service = findService("AVTransport");
        // A null service means no ClingDevice is selected, or the selected one has no AVTransport.
        // The caller gets fail without any network call.
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        // The DIDL-Lite metadata carries only the title. The title is escaped so that characters
        // such as & or < keep the XML well formed, and a null title gives an empty dc:title.
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><item><dc:title>"
                + (title == null ? "" : escapeXml(title)) + "</dc:title></item></DIDL-Lite>";
        execute(new SetAVTransportURI(service, url, metadata) {
            @Override
            public void success(ActionInvocation invocation) {
                // Play is sent only after the renderer accepts the URI. The caller's callback
                // never hears the URI step's success, only play's own success or failure.
                play(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                if (callback != null) {
                    callback.fail(new ClingResponse(invocation, operation, defaultMsg));
                }
            }
        });
    }

    public void play(final ControlCallback callback) {
        Service service = findService("AVTransport");
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                succeed(callback, invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    public void pause(final ControlCallback callback) {
        Service service = findService("AVTransport");
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        execute(new Pause(service) {
            @Override
            public void success(ActionInvocation invocation) {
                succeed(callback, invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    public void stop(final ControlCallback callback) {
        Service service = findService("AVTransport");
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                succeed(callback, invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    /**
     * @param position milliseconds from the start of the track
     */
    public void seek(int position, final ControlCallback callback) {
        Service service = findService("AVTransport");
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        // Truncates to whole seconds and formats as HH:MM:SS. For example, 3725500 ms gives 3725
        // s, which is 1 h, 62 % 60 = 2 min and 5 s, so the target is 01:02:05.
        int seconds = position / 1000;
        String target = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        execute(new Seek(service, target) {
            @Override
            public void success(ActionInvocation invocation) {
                succeed(callback, invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    /**
     * @param volume 0-100
     */
    public void setVolume(int volume, final ControlCallback callback) {
        // The volume is passed to SetVolume as given; no clamping to 0-100 happens here.
        Service service = findService("RenderingControl");
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        execute(new SetVolume(service, volume) {
            @Override
            public void success(ActionInvocation invocation) {
                succeed(callback, invocation);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    /**
     * Receives the renderer's volume as an Integer.
     */
    public void getVolume(final ControlReceiveCallback callback) {
        Service service = findService("RenderingControl");
        if (service == null) {
            // A ControlReceiveCallback is also a ControlCallback, so the same no-device failure
            // path serves both queries.
            failNoDevice(callback);
            return;
        }
        execute(new GetVolume(service) {
            @Override
            public void received(ActionInvocation invocation, int currentVolume) {
                if (callback != null) {
                    // The volume arrives boxed as an Integer in the response's value.
                    callback.receive(new ClingResponse<>(invocation, currentVolume));
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    /**
     * Receives the renderer's PositionInfo.
     */
    public void getPositionInfo(final ControlReceiveCallback callback) {
        Service service = findService("AVTransport");
        if (service == null) {
            failNoDevice(callback);
            return;
        }
        execute(new GetPositionInfo(service) {
            @Override
            public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                if (callback != null) {
                    callback.receive(new ClingResponse<>(invocation, positionInfo));
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                fail(callback, invocation, operation, defaultMsg);
            }
        });
    }

    /**
     * Returns null in three cases: nothing is selected, the selection is not a ClingDevice, or its
     * Cling device is null. Otherwise it returns the device's service of the given UDA type, and
     * findService may itself return null.
     */
    private Service findService(String type) {
        IDevice device = ClingManager.getInstance().getSelectedDevice();
        if (!(device instanceof ClingDevice) || ((ClingDevice) device).getDevice() == null) {
            return null;
        }
        return ((ClingDevice) device).getDevice().findService(new UDAServiceType(type));
    }

    /**
     * With no control point, the action fails synchronously on the calling thread, with a null
     * UpnpResponse. Callers therefore get fail rather than silence.
     */
    private void execute(ActionCallback actionCallback) {
        ControlPoint controlPoint = ClingManager.getInstance().getControlPoint();
        if (controlPoint != null) {
            controlPoint.execute(actionCallback);
        } else {
            actionCallback.failure(actionCallback.getActionInvocation(), null, "UPnP service not bound");
        }
    }

    private static void succeed(ControlCallback callback, ActionInvocation invocation) {
        if (callback != null) {
            // Plain commands return no value, so success carries the invocation with a null value.
            callback.success(new ClingResponse<>(invocation, null));
        }
    }

    private static void fail(ControlCallback callback, ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        if (callback != null) {
            // The callback's type parameter is not fixed here, so the raw ClingResponse is built
            // and its value stays unset.
            callback.fail(new ClingResponse(invocation, operation, defaultMsg));
        }
    }

    private static void failNoDevice(ControlCallback callback) {
        fail(callback, null, null, "No device selected");
    }

    /**
     * & must be replaced first. If it came later, the & inside the entities made by the other
     * replacements would be escaped again; for example, < would end up as &amp;lt;.
     */
    private static String escapeXml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
