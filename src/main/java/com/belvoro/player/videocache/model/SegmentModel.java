/*
 * Holds one playlist segment as M3u8Parser builds it: an id counting from 1 in playlist order, the
 * owning task id, the query key, the URL, the #EXTINF duration, the cumulative end timestamp, a
 * size computed as end minus start, and a status. data can carry raw bytes, which toString leaves
 * out.
 */
package com.belvoro.player.videocache.model;

public class SegmentModel {
    private int segmentId;
    private int taskId;
    private String key;
    private String url;
    private double duration;
    /**
     * Running total of durations up to and including this segment, not its start time; durations
     * 10 and 8 give 10 then 18.
     */
    private double timestamp;
    /**
     * End minus start taken from the segment URL's query.
     */
    private long size;
    private VideoCacheTaskModel.Status status;
    /**
     * Neither constructor sets this; it stays null until setData.
     */
    private byte[] data;

    public SegmentModel() {
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getKey() {
        return key;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public long getSize() {
        return size;
    }

    public VideoCacheTaskModel.Status getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "SegmentSaveModel{" +
                "segmentId=" + segmentId +
                ", taskId=" + taskId +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", timestamp=" + timestamp +
                ", duration=" + duration +
                ", size=" + size +
                ", status=" + status +
                '}';
    }

    /**
     * Sets everything except status and data, which stay null; timestamp comes before duration in
     * the parameters, the reverse of the field order.
     */
    public SegmentModel(int segmentId, int taskId, String key, String url, double timestamp, double duration,
                        long size) {
        this.segmentId = segmentId;
        this.taskId = taskId;
        this.key = key;
        this.url = url;
        this.timestamp = timestamp;
        this.duration = duration;
        this.size = size;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public double getDuration() {
        return duration;
    }

    public void setStatus(VideoCacheTaskModel.Status status) {
        this.status = status;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
