// Stand-in for the TV: a media renderer device on a stand-in network (a test or the start command registers
// it). Its AVTransport service plays, pauses, stops and seeks the media it is given, with the duration it was
// registered with, and sends TransportState events; its RenderingControl service keeps a volume. Every action
// it receives is recorded, for tests to read.
package org.fourthline.cling.mock;

import android.os.SystemClock;

import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.state.StateVariableValue;
import org.fourthline.cling.model.types.UDAServiceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MockMediaRenderer implements ActionExecutor {
    private static final List<MockMediaRenderer> NETWORK = new ArrayList<>();

    private final Device device;
    private final Service avTransport;
    private final long durationMs;
    private final List<String> actions = Collections.synchronizedList(new ArrayList<String>());
    private String uri;
    private String transportState = "NO_MEDIA_PRESENT";
    private long positionMs;
    private long playingSince;
    private int volume = 50;

    private MockMediaRenderer(String friendlyName, long durationMs) {
        this.durationMs = durationMs;
        avTransport = new Service(new UDAServiceType("AVTransport"), this);
        device = new Device(new DeviceDetails(friendlyName), avTransport, new Service(new UDAServiceType("RenderingControl"), this));
    }

    /**
     * Puts a renderer on the network; the next device search finds it.
     */
    public static synchronized MockMediaRenderer register(String friendlyName, long durationMs) {
        MockMediaRenderer renderer = new MockMediaRenderer(friendlyName, durationMs);
        NETWORK.add(renderer);
        return renderer;
    }

    public static synchronized void unregisterAll() {
        NETWORK.clear();
    }

    public static synchronized List<Device> devicesOnNetwork() {
        List<Device> devices = new ArrayList<>();
        for (MockMediaRenderer renderer : NETWORK) {
            devices.add(renderer.device);
        }
        return devices;
    }

    public Device getDevice() {
        return device;
    }

    public List<String> getActions() {
        return new ArrayList<>(actions);
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized String getTransportState() {
        return transportState;
    }

    public synchronized long getPositionMs() {
        if ("PLAYING".equals(transportState)) {
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - playingSince);
        }
        return positionMs;
    }

    public synchronized int getVolume() {
        return volume;
    }

    @Override
    public void execute(ActionInvocation invocation) {
        String name = invocation.getActionName();
        actions.add(name);
        synchronized (this) {
            switch (name) {
                case "SetAVTransportURI":
                    uri = (String) invocation.getInput("CurrentURI");
                    positionMs = 0;
                    setTransportState("STOPPED");
                    return;
                case "Play":
                    if (uri == null) {
                        invocation.setFailure("No media");
                        return;
                    }
                    playingSince = SystemClock.uptimeMillis();
                    setTransportState("PLAYING");
                    return;
                case "Pause":
                    positionMs = getPositionMs();
                    setTransportState("PAUSED_PLAYBACK");
                    return;
                case "Stop":
                    positionMs = 0;
                    setTransportState("STOPPED");
                    return;
                case "Seek":
                    // Unit is ignored and Target is always read as H:MM:SS, whereas an AVTransport
                    // renderer also takes other seek units, such as a track number.
                    positionMs = Math.min(durationMs, seconds((String) invocation.getInput("Target")) * 1000);
                    playingSince = SystemClock.uptimeMillis();
                    return;
                case "GetPositionInfo":
                    invocation.setOutput("Track", 1L);
                    invocation.setOutput("TrackDuration", time(durationMs));
                    invocation.setOutput("TrackURI", uri);
                    invocation.setOutput("RelTime", time(getPositionMs()));
                    invocation.setOutput("AbsTime", time(getPositionMs()));
                    return;
                case "SetVolume":
                    // Channel is ignored, so one volume serves every channel; RenderingControl
                    // keeps a volume for each channel.
                    volume = ((Number) invocation.getInput("DesiredVolume")).intValue();
                    return;
                case "GetVolume":
                    invocation.setOutput("CurrentVolume", volume);
                    return;
                default:
                    invocation.setFailure("Invalid action " + name);
            }
        }
    }

    private void setTransportState(String state) {
        transportState = state;
        avTransport.sendEvent(Collections.singletonMap("TransportState", new StateVariableValue("TransportState", state)));
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    private static long seconds(String time) {
        long seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }
}
