/*
 * Plain data holder pairing a Long record id with three strings: title, subtitle and url. Both
 * constructors and every setter store values as given, with no checks.
 */
package com.belvoro.player.daogen;

public class TextRecordModel
{

    private Long recordId;
    private  String title;
    private String subtitle;
    private String url;
    /**
     * Parameters follow the field order: id, title, subtitle, url.
     */
    public TextRecordModel(Long recordId, String title, String subtitle,
            String url) {
        this.recordId = recordId;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
    /**
     * All four fields stay null until the setters run.
     */
    public TextRecordModel() {
    }
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
    public String getUrl() {
        return url;
    }
    public Long getRecordId() {
        return recordId;
    }
    public String getTitle() {
        return title;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
