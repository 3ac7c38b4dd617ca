package com.belvoro.player.download;

import com.blankj.utilcode.util.I;
import com.belvoro.player.utils.FileUtil;

import java.io.File;

final class NoMediaFileCreator implements Runnable {
    @Override
    public void run() {
        String path = VideoDownloadManager.getInstance().getDownloadDir();
        I.d(path);
        // A .nomedia file keeps the media scanner from indexing downloaded videos.
        FileUtil.createFile(path + File.separator + ".nomedia");
    }
}
