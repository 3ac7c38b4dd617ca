// Stand-in for Cling PositionInfo: a renderer's track, its duration and the elapsed time ("H:MM:SS").
package org.fourthline.cling.support.model;

public class PositionInfo {
    private final long track;
    private final String trackDuration;
    private final String trackURI;
    private final String relTime;
    private final String absTime;

    public PositionInfo(long track, String trackDuration, String trackURI, String relTime, String absTime) {
        this.track = track;
        this.trackDuration = trackDuration;
        this.trackURI = trackURI;
        this.relTime = relTime;
        this.absTime = absTime;
    }

    public long getTrackDurationSeconds() {
        return fromTimeString(trackDuration);
    }

    public long getTrackElapsedSeconds() {
        return fromTimeString(relTime);
    }

    private static long fromTimeString(String s) {
        if (s == null || s.isEmpty() || s.startsWith("NOT_IMPLEMENTED")) {
            return 0;
        }
        long seconds = 0;
        for (String part : s.split("\\.")[0].split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }
}
