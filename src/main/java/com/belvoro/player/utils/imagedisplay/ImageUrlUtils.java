/*
 * Completes relative image paths with the file server address.
 */
package com.belvoro.player.utils.imagedisplay;

import android.text.TextUtils;

import com.belvoro.player.config.Urls;

import java.io.File;

/**
 * 图片地址: 服务器给的相对路径补全为文件服务器地址
 */
public class ImageUrlUtils {

    /**
     * 带协议的地址和本地文件原样返回, 其余拼在文件服务器地址之后
     */
    public static String getFullUrl(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || new File(url).exists()) {
            return url;
        }
        // One leading slash is dropped: "/a.jpg" and "a.jpg" give the same result.
        return Urls.getFileUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }
}
