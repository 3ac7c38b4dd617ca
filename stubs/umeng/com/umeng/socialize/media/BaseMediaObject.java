// Stand-in for Umeng U-Share BaseMediaObject: the title, description and thumb of a shared item.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    public BaseMediaObject() {
    }

    public BaseMediaObject(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Nothing here reads the thumb, which U-Share sends as the preview image.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
