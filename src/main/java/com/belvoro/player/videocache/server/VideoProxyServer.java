/*
 * Runs a local HTTP server inside an Android service and answers GET requests. It serves
 * downloaded files from the cache directory when it can, and otherwise fetches the remote address
 * with OkHttp and relays the bytes. onCreate resolves the cache path and registers one route for
 * every path. onStartCommand starts listening and broadcasts the port through ProxyServerManager,
 * and onDestroy stops the server. For each request, handleRequest chooses the path: a playlist
 * found in the cache is rewritten so each segment line points back at this proxy, a cached .ts
 * segment is sent as a file, and a miss falls through to proxyRemote.
 */
package com.belvoro.player.videocache.server;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.http.Multimap;
import com.koushikdutta.async.http.server.AsyncHttpServer;
import com.koushikdutta.async.http.server.AsyncHttpServerRequest;
import com.koushikdutta.async.http.server.AsyncHttpServerResponse;
import com.koushikdutta.async.http.server.HttpServerRequestCallback;
import com.belvoro.player.config.App;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.DirectoryUtil;
import com.belvoro.player.videocache.HttpClientHolder;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class VideoProxyServer extends Service {
    private static final String TAG = "VideoProxyServer";

    private AsyncHttpServer httpServer;

    /**
     * LocalProxyInterceptor and the rewritten playlists both build URLs from HOST and PORT, so
     * PORT must be the port given to listen.
     */
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8989;
    private int port;
    private String cacheDir;

    /**
     * bProxy starts true, so a request without a url parameter is forwarded using its own request
     * URL; each branch clears the flag once it has answered the request itself.
     */
    private void handleRequest(AsyncHttpServerRequest request, AsyncHttpServerResponse response) throws Exception {
        boolean bProxy = true;
        String source = request.getUrl();
        Multimap multimap = request.getQuery();
        // encoded url with proxy url.
        if (multimap != null && !TextUtils.isEmpty(request.get("url"))) {
            String url = request.get("url");
            //m3u8
            if (url.contains(".m3u8")) {
                // The cache mirrors the remote path, so the playlist for path /v/index.m3u8 is
                // looked up at cacheDir plus /v/index.m3u8.
                String m3u8FilePath = cacheDir + Uri.parse(url).getPath();
                File m3u8File = new File(m3u8FilePath);
                // isInCacheDir is checked first, so a path whose .. segments lead outside the
                // cache directory counts as a miss.
                if (isInCacheDir(m3u8File) && m3u8File.exists() && m3u8File.isFile()) {
                    bProxy = false;
                    // segment lines resolved against the source playlist, in this proxy's url form
                    StringBuilder playlist = new StringBuilder();
                    for (String line : FileIOUtils.readFile2List(m3u8File)) {
                        // Blank lines and # tag lines pass through unchanged. Every other line is
                        // a segment URI resolved against the playlist URL: seg1.ts in a playlist
                        // at /v/index.m3u8 becomes /v/seg1.ts on the same host. That URL is then
                        // encoded into this proxy's url form.
                        playlist.append(line.isEmpty() || line.startsWith("#") ? line : String.format(Locale.US, "http://%s:%d/?url=%s", HOST, PORT, URLEncoder.encode(HttpUrl.get(url).resolve(line).toString(), "utf-8"))).append('\n');
                    }
                    response.send("application/x-mpeg", playlist.toString());
                    response.end();
                } else {
                    source = url;
                }
            } else if (url.contains(".ts")) {//ts
                String path = Uri.parse(url).getPath();
                String type = FileUtil.getFileName(path);
                bProxy = false;
                //folder + id + type
                String fileName = path.substring(0, path.lastIndexOf('/') + 1);
                //name
                int typeIndex = url.indexOf("&type=mpegts");
                // param is the text after the first question mark, cut before &type=mpegts when
                // present; seg.ts?id=7&type=mpegts gives id=7. With no question mark, indexOf
                // returns -1, so the whole url is used.
                String param = url.substring(url.indexOf("?") + 1, typeIndex < 0 ? url.length() : typeIndex);
                // The cache file name is the directory, then param, then whatever
                // FileUtil.getFileName returns for the path.
                String target = cacheDir + fileName + param + type;
                File file = new File(target);
                if (isInCacheDir(file) && file.exists() && file.isFile()) {
                    response.setContentType("application/x-mpeg");
                    response.sendFile(file);
                    response.end();
                } else {
                    // On a cache miss the original segment URL is fetched remotely.
                    bProxy = true;
                    source = url;
                }
            } else {
                // other resources are neither served from cache nor proxied
                bProxy = false;
                // Such requests are answered with 404 and never reach proxyRemote.
                response.code(404);
                response.end();
            }
        }
        if (bProxy) {
            proxyRemote(source, response);
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. Adding the separator to the
     * base stops a sibling folder such as cacheDir2 from matching the prefix.
     */
    private boolean isInCacheDir(File file) throws IOException {
        String base = new File(cacheDir).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onCreate() {
        cacheDir = DirectoryUtil.getDirPath(App.getInstance(), "videoDown", Environment.DIRECTORY_DOWNLOADS);
        httpServer = new AsyncHttpServer();
        // Server errors are broadcast, so the activity's callback gets the text in onError.
        httpServer.setErrorCallback(err -> ProxyServerManager.sendError(this, err.toString()));
        // Every GET path reaches handleRequest, and any exception becomes a 500 so the connection
        // is still ended.
        httpServer.get("/.*", (HttpServerRequestCallback) (request, response) -> {
            try {
                handleRequest(request, response);
            } catch (Exception e) {
                e.printStackTrace();
                response.code(500);
                response.end();
            }
        });
    }

    @Override
    public void onDestroy() {
        httpServer.stop();
        AsyncServer.getDefault().stop();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // listen runs only while the default AsyncServer is not running, so repeated start
        // commands do not bind the port again; the ready broadcast is sent each time with the
        // stored port.
        if (!AsyncServer.getDefault().isRunning()) {
            port = httpServer.listen(PORT).getLocalPort();
        }
        ProxyServerManager.sendReady(this, port + "");
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    /**
     * Makes a blocking OkHttp call and reads the whole body into memory before sending it. The
     * try-with-resources block closes the remote response.
     */
    private void proxyRemote(String source, AsyncHttpServerResponse response) {
        Request request = new Request.Builder().url(source).get().build();
        try (Response res = HttpClientHolder.getDefaultClient().newCall(request).execute()) {
            //获取资源失败
            if (res.code() != 200 || res.body() == null) {
                response.code(res.code());
                response.send(res.message());
            } else {
                ResponseBody body = res.body();
                // When the remote gives no content type, the reply uses application/x-mpeg.
                String contentType = body.contentType() != null ? body.contentType().toString() : "application/x-mpeg";
                byte[] bytes = body.bytes();
                //添加相应头
                response.code(200);
                response.send(contentType, bytes);
            }
        } catch (IOException e) {
            // request failed; the response is still ended below
            response.code(502);
        } finally {
            // The finally block ends the response on every path, including after an IOException.
            response.end();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
