/*
 * Describes one picture attached to feedback: either a picked local image with id, path and Uri,
 * or a remote image identified by its URL.
 */
package com.belvoro.player.model;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 反馈中添加的图片: 本地选择的图片(id,路径,uri)或网络图片(url)
 */
public class AddPhoto {

    private String imageId;
    private String imagePath;
    private Uri imageUri;
    private String imageUrl;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 是否为网络图片
     */
    public boolean isNetPic() {
        // Decided by the URL alone: a null or empty imageUrl means a local image and any other
        // value means a remote one, whatever the path or Uri hold. Example: a null URL with a path
        // set gives false.
        return !TextUtils.isEmpty(imageUrl);
    }
}
