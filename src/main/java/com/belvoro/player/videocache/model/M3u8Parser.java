/*
 * Reads an M3U8 playlist, from a local file or any stream, into segment records for one task and
 * stores them. #EXTINF lines set the duration and running time carried onto the next segment line.
 * Of the remaining lines, only those containing "&type=mpegts" become segments, and their query
 * supplies each segment's key and size. After reading, the text following "&type=mpegts" on the
 * last segment line is saved as the task's fileSize and in the database for the URL. Segments are
 * inserted only if the URL's cache holds none yet.
 */
package com.belvoro.player.videocache.model;

import android.net.Uri;
import android.text.TextUtils;

import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.videocache.SegmentDatabase;
import com.belvoro.player.videocache.VideoCacheManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class M3u8Parser {

    private static final String TAG = "M3U8ParseUtil";
    private static final String IDENTITY = "identity";
    public static final String EXTM3U = "#EXTM3U";
    public static final String EXT_PREFIX = "#EXT";
    public static final String EXT_X_VERSION = "#EXT-X-VERSION";
    public static final String EXT_X_MEDIA_SEQUENCE = "#EXT-X-MEDIA-SEQUENCE";
    public static final String EXT_X_TARGETDURATION = "#EXT-X-TARGETDURATION";
    public static final String EXTINF = "#EXTINF";
    public static final String EXT_X_DISCONTINUITY = "#EXT-X-DISCONTINUITY";
    public static final String EXT_X_ENDLIST = "#EXT-X-ENDLIST";
    public static final String EXT_X_KEY = "#EXT-X-KEY";
    public static final String EXT_X_PLAYLIST_TYPE = "#EXT-X-PLAYLIST-TYPE";
    private static final String EXT_X_STREAM_INF = "#EXT-X-STREAM-INF";
    private static final String EXT_X_ALLOW_CACHE = "EXT-X-ALLOW-CACHE";

    private static final String METHOD_NONE = "NONE";
    private static final String METHOD_AES_128 = "AES-128";
    private static final String METHOD_SAMPLE_AES = "SAMPLE-AES";
    private static final String METHOD_SAMPLE_AES_CENC = "SAMPLE-AES-CENC";
    private static final String METHOD_SAMPLE_AES_CTR = "SAMPLE-AES-CTR";

    private static final Pattern PATTERN_TARGET_DURATION = Pattern.compile(EXT_X_TARGETDURATION + ":(\\d+)\\b");
    /**
     * Captures the digits and dots after "#EXTINF:"; e.g. "#EXTINF:9.009," gives "9.009", the \b
     * stopping before the comma.
     */
    private static final Pattern PATTERN_EXTINF = Pattern.compile(EXTINF + ":([\\d\\.]+)\\b");
    private static final Pattern PATTERN_VERSION = Pattern.compile(EXT_X_VERSION + ":(\\d+)\\b");
    private static final Pattern PATTERN_MEDIA_SEQUENCE = Pattern.compile(EXT_X_MEDIA_SEQUENCE + ":(\\d+)\\b");
    private static final Pattern PATTERN_METHOD = Pattern.compile("METHOD=(" + METHOD_NONE + "|" + METHOD_AES_128 + "|" + METHOD_SAMPLE_AES + "|" + METHOD_SAMPLE_AES_CENC + "|" + METHOD_SAMPLE_AES_CTR + ")\\s*(,|$)");
    private static final Pattern PATTERN_KEYFORMAT = Pattern.compile("KEYFORMAT=\"(.+?)\"");
    private static final Pattern PATTERN_URI = Pattern.compile("URI=\"(.+?)\"");
    private static final Pattern PATTERN_IV = Pattern.compile("IV=([^,.*]+)");

    /**
     * 解析本地M3U8文件
     *
     * @param filePath m3u8播放列表文件路径
     */
    public static boolean parseFile(String url, String filePath, VideoCacheManager manager, VideoCacheTask task) {
        // A missing path or a directory returns false before any stream is opened.
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) return false;

        // parseStream closes this stream as well; closing a FileInputStream a second time has no
        // effect.
        try (FileInputStream fis = new FileInputStream(filePath)) {
            return parseStream(url, fis, manager, task);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Every I/O failure is printed and reported as false.
        return false;

    }

    /**
     * Returns group 1 of the first match, or null; PATTERN_EXTINF, the pattern it is used with
     * here, has exactly one group.
     */
    private static String matchFirstGroup(String input, Pattern pattern) {
        if (pattern == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(input);
        if (matcher.find() && matcher.groupCount() == 1) {
            return matcher.group(1);
        }
        return null;
    }

    public static boolean parseStream(String url, InputStream inputStream, VideoCacheManager manager,
                                      VideoCacheTask task) {
        // The task needs a positive id because each segment is stored under it.
        if (TextUtils.isEmpty(url) || inputStream == null || manager == null ||
                task == null || task.getTaskId() <= 0) return false;

        String baseM3u8Url = url.substring(0, url.lastIndexOf('/') + 1);
        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(isr);

        List<SegmentModel> segments = new ArrayList<>();
        String playlistString = null;
        String urlString, line;
        Uri uri;

        // segmentDuration keeps the latest #EXTINF value and segmentTimestamp the running sum, so
        // each segment's timestamp is its end time: durations 10 then 8 give timestamps 10 and 18.
        int segmentId = 0;
        float segmentDuration = 0;
        double segmentTimestamp = 0;
        try {
            while ((line = reader.readLine()) != null) {
                // 获取duration
                if (line.startsWith(EXT_PREFIX)) {
                    // Other #EXT tags are read past; only #EXTINF affects the segments.
                    if (line.startsWith(EXTINF)) {
                        String segmentDurationString = matchFirstGroup(line, PATTERN_EXTINF);
                        // An #EXTINF without a number keeps the previous duration and does not
                        // advance the timestamp.
                        if (!TextUtils.isEmpty(segmentDurationString)) {
                            segmentDuration = Float.parseFloat(segmentDurationString);
                            segmentTimestamp += segmentDuration;
                        }
                    }
                } else if (line.contains("&type=mpegts")) {
                    // Segment ids count up from 1 in playlist order.
                    segmentId++;
                    // 12 is the length of "&type=mpegts"; this suffix is overwritten per segment,
                    // so after the loop it holds the last segment's.
                    playlistString = line.substring(line.indexOf("&type=mpegts") + 12);
                    urlString = baseM3u8Url + line;
                    uri = Uri.parse(urlString);
                    SegmentModel segment = new SegmentModel();
                    segment.setSegmentId(segmentId);
                    segment.setTaskId(task.getTaskId());
                    // Key is the query text between '?' and "&type=mpegts"; e.g.
                    // "s.ts?start=0&end=500&type=mpegts&x" gives "start=0&end=500".
                    segment.setKey(line.substring(line.indexOf('?') + 1, line.indexOf("&type=mpegts")));
                    // Removes the suffix from the full URL, so the stored URL ends with
                    // "&type=mpegts".
                    segment.setUrl(urlString.substring(0, urlString.length() - playlistString.length()));
                    segment.setDuration(segmentDuration);
                    segment.setTimestamp(segmentTimestamp);

                    // Size is end minus start from the query; with start=0 and end=500 it is 500.
                    long start = TimeUtils.parseLong(uri.getQueryParameter("start"));
                    long end = TimeUtils.parseLong(uri.getQueryParameter("end"));
                    segment.setSize(end - start);
                    segment.setStatus(VideoCacheTaskModel.Status.PENDING);
                    segments.add(segment);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Reader, wrapper and stream are closed in that order, and any failure while closing
            // is ignored.
            try {
                reader.close();
                isr.close();
                inputStream.close();
            } catch (IOException | NullPointerException e) {
                // ignore
            }
        }

        // playlistString is still null if no segment line was found, and that null is what gets
        // stored.
        task.setFileSize(playlistString);
        manager.getDatabase().updateSignSegmentByUrl(url, playlistString);
        SegmentDatabase cache = manager.getCache(url);
        // An existing cache with segments is left as it is and counts as success; otherwise the
        // parsed list is inserted and its result returned.
        if (cache != null && cache.hasSegment()) return true;
        return manager.getCache(url, true).insertSegments(segments);
    }

    private static String findGroup(String input, Pattern pattern) {
        if (pattern == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group(1) : null;
    }


}
