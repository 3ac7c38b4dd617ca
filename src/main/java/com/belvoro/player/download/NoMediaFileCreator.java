/*
 * Deletes the whole download directory, then creates a .nomedia file inside that path, which keeps
 * media scanners from indexing it.
 */
package com.belvoro.player.download;

import com.blankj.utilcode.util.FileUtils;
import com.belvoro.player.utils.FileUtil;

import java.io.File;

final class NoMediaFileCreator implements Runnable {
    @Override
    public void run() {
        String path = VideoDownloadManager.getInstance().getDownloadDir();
        // 缓存记录已清除，旧的下载文件一并删除
        FileUtils.delete(path);
        FileUtil.createFile(path + File.separator + ".nomedia");
    }
}
