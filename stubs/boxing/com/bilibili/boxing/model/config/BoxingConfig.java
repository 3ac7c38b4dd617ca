// Stand-in for Boxing BoxingConfig: the picking mode, camera icon, crop option and maximum count.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode {
        SINGLE_IMG, MULTI_IMG, VIDEO
    }

    private final Mode mMode;
    /**
     * The camera, crop and max-count settings are only stored here, whereas Boxing's own class
     * exposes them through getters.
     */
    private int mCameraRes;
    private int mMaxCount = 9;
    private BoxingCropOption mCropOption;

    public BoxingConfig(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public BoxingConfig needCamera(int cameraRes) {
        mCameraRes = cameraRes;
        return this;
    }

    public BoxingConfig withCropOption(BoxingCropOption cropOption) {
        mCropOption = cropOption;
        return this;
    }

    public BoxingConfig withMaxCount(int count) {
        mMaxCount = count;
        return this;
    }
}
