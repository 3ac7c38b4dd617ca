/*
 * Keeps share template images and their JSON descriptions in a local template directory in step
 * with the server. syncTemplates makes sure the directory and a .nomedia file exist, then issues a
 * movie request (type 1) and an activity request (type 2), each sending the version found in its
 * saved JSON. The two callbacks queue the URLs of missing images through enqueue and clear their
 * requesting flags. processQueue starts downloads one URL at a time, only after both flags are
 * false. TemplateDownloadListener removes each finished URL and calls processQueue for the next.
 */
package com.belvoro.player.utils.push;

import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONReader;
import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.config.App;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.ShareCustomTemplateModel;
import com.belvoro.player.model.ShareMovieWordModel;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ShareTemplateManager {

    public static final int MOVIE_TYPE = 1;

    public static final String MOVIE_TEMPLATE_FILE_NAME = "share_movie_template.json";
    public static final String ACTIVITY_TEMPLATE_FILE_NAME = "share_activity_template.json";

    /**
     * Download URLs in arrival order. The list is created on the first enqueue, duplicates are
     * kept, and index 0 is the one handed to the downloader.
     */
    ArrayList<String> downloadQueue;

    private DirectoryUtil.DownloadCallback downloadCallback;

    /**
     * Both callbacks check for images in this directory and downloads are written into it, using
     * file names from FileUtil.getFileName.
     */
    String templateDir = DirectoryUtil.getDirectory(App.getInstance(), "template", Environment.DIRECTORY_PICTURES);

    /**
     * Each flag is true from the start of its fetch until its callback finishes; while set, it
     * blocks a repeat fetch and processQueue.
     */
    boolean movieRequesting;
    /**
     * Version read from the saved movie JSON, 0 until one is read; it is sent as v and compared
     * with the server's version.
     */
    int movieVersion;

    boolean activityRequesting;
    int activityVersion;

    public ShareTemplateManager() {
        this.movieRequesting = false;
        this.movieVersion = 0;
        this.activityRequesting = false;
        this.activityVersion = 0;
    }

    /**
     * 获取电影模板
     */
    private void fetchMovieTemplates(BaseActivity activity) {
        if (movieRequesting) {
            return;
        }
        movieRequesting = true;
        //加载本地版本
        File file = new File(templateDir, MOVIE_TEMPLATE_FILE_NAME);
        // Streams the saved JSON only to pick up its version; list and slogan items are read and
        // discarded so the reader moves past them. For example, a file with version 3 makes the
        // request send v 3.
        if (file.exists() && file.isFile()) {
            try (FileInputStream stream = new FileInputStream(file)) {
                JSONReader reader = new JSONReader(new InputStreamReader(stream));
                reader.startObject();
                while (reader.hasNext()) {
                    String name = reader.readString();
                    if (name.equals("list")) {
                        reader.startArray();
                        while (reader.hasNext()) {
                            reader.readObject(ShareCustomTemplateModel.class);
                        }
                        reader.endArray();
                    } else if (name.equals("slogan")) {
                        reader.startArray();
                        while (reader.hasNext()) {
                            reader.readObject(ShareMovieWordModel.class);
                        }
                        reader.endArray();
                    } else if (name.equals("version")) {
                        movieVersion = reader.readInteger();
                    }
                }
                reader.endObject();
            } catch (IOException | RuntimeException e) {
                LogUtils.e(e);
            }
        }
        RequestModel model = new RequestModel();
        model.put("type", MOVIE_TYPE);
        model.put("v", movieVersion);
        ApiClient.getService().getShareTemplates(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MovieTemplateCallback(this, activity));
    }

    /**
     * 获取活动模板
     */
    private void fetchActivityTemplates(BaseActivity activity) {
        if (activityRequesting) {
            return;
        }
        activityRequesting = true;
        //加载本地
        File file = new File(templateDir, ACTIVITY_TEMPLATE_FILE_NAME);
        if (file.exists() && file.isFile()) {
            try (FileInputStream stream = new FileInputStream(file)) {
                JSONReader reader = new JSONReader(new InputStreamReader(stream));
                reader.startObject();
                while (reader.hasNext()) {
                    String name = reader.readString();
                    if (name.equals("list")) {
                        reader.startArray();
                        while (reader.hasNext()) {
                            reader.readObject(ShareCustomTemplateModel.class);
                        }
                        reader.endArray();
                    } else if (name.equals("slogan")) {
                        reader.startArray();
                        while (reader.hasNext()) {
                            reader.readObject(ShareMovieWordModel.class);
                        }
                        reader.endArray();
                    } else if (name.equals("version")) {
                        activityVersion = reader.readInteger();
                    }
                }
                reader.endObject();
            } catch (IOException | RuntimeException e) {
                LogUtils.e(e);
            }
        }
        RequestModel model = new RequestModel();
        // Activity templates are requested with type 2, against MOVIE_TYPE 1 for movies.
        model.put("type", 2);
        model.put("v", activityVersion);
        ApiClient.getService().getShareTemplates(model.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ActivityTemplateCallback(this, activity));
    }

    /**
     * 同步本地模板
     * 如果版本号与服务端不一致,则获取最新版本
     * 并删除2以上版本模板
     */
    public void syncTemplates(BaseActivity activity) {
        if (activity == null) {
            return;
        }
        // The directory must exist before either callback checks or writes files; the .nomedia
        // file keeps the media scanner from indexing the template images.
        FileUtil.createDir(templateDir);

        FileUtil.createFile(templateDir + File.separator + ".nomedia");

        // Both requests run side by side, and downloads wait for both because processQueue checks
        // both flags.
        fetchMovieTemplates(activity);
        fetchActivityTemplates(activity);
    }

    /**
     * 添加到下载队列
     * @param name 网络文件名称
     */
    void enqueue(String name) {
        // The list is created even when name is empty, so later reads of downloadQueue find a
        // list.
        if (downloadQueue == null) {
            downloadQueue = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(name)) {
            downloadQueue.add(name);
        }
    }

    final void processQueue() {
        if (movieRequesting || activityRequesting) {
            return;
        }
        // One listener is created lazily and reused for every download.
        if (downloadCallback == null) {
            downloadCallback = new TemplateDownloadListener(this);
        }
        // Only the head is started; the listener removes it and calls back here for the next, so
        // downloads run one after another.
        if (ListUtils.isNotEmpty(downloadQueue)) {
            File file = new File(templateDir, FileUtil.getFileName(downloadQueue.get(0)));
            new DirectoryUtil(downloadQueue.get(0), file.getAbsolutePath(), downloadCallback).start();
        }
    }
}
