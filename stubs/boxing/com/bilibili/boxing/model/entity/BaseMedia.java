// Stand-in for Boxing BaseMedia: a picked file with its id and local path.
package com.bilibili.boxing.model.entity;

public abstract class BaseMedia {
    protected String mId;
    protected String mPath;

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }
}
