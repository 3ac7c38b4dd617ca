package com.belvoro.server;

import com.alibaba.fastjson.JSONObject;
import com.belvoro.server.ApiServer.Request;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Tiny but well-formed payloads for the addresses the catalogue hands out: an HLS playlist whose
 * segment lines carry the {@code ?start=&end=&type=mpegts&sign=} query the app's cache parser
 * needs (each video in its own folder, {@code /media/<vid>/<vid>.m3u8}), MPEG-TS segments of null packets, an MP4 made of an ftyp and an mdat box, and solid
 * colour PNG images.
 */
final class Media {

    static final int SEGMENTS = 3;
    /** Two 188-byte TS packets per segment. */
    static final int SEGMENT_BYTES = 2 * 188;
    /** Set by a test to keep segment requests waiting. */
    private static boolean held;

    private Media() {
    }

    static void serve(HttpExchange ex, Request r, Catalogue catalogue) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String vid = dot < 0 ? name : name.substring(0, dot);
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        JSONObject m = catalogue.movieOfVideo(vid);
        if (m == null) {
            ApiServer.send(ex, 404, "text/plain", "no such video".getBytes(StandardCharsets.UTF_8));
            return;
        }
        switch (ext) {
            case "m3u8":
                ApiServer.send(ex, 200, "application/vnd.apple.mpegurl", playlist(vid, catalogue.sec(m)));
                break;
            case "ts":
                awaitRelease();
                sendRange(ex, "video/mp2t", segment());
                break;
            case "mp4":
                sendRange(ex, "video/mp4", mp4(vid));
                break;
            default:
                ApiServer.send(ex, 404, "text/plain", "unknown media type".getBytes(StandardCharsets.UTF_8));
        }
    }

    static synchronized void hold(boolean on) {
        held = on;
        Media.class.notifyAll();
    }

    private static synchronized void awaitRelease() throws IOException {
        try {
            while (held) {
                Media.class.wait();
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    static byte[] playlist(String vid, int sec) {
        double each = Math.max(1, sec) / (double) SEGMENTS;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        sb.append("#EXT-X-TARGETDURATION:").append((int) Math.ceil(each)).append('\n');
        sb.append("#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < SEGMENTS; i++) {
            sb.append(String.format("#EXTINF:%.3f,\n", each));
            sb.append(vid).append(".ts?start=").append(i * SEGMENT_BYTES).append("&end=").append((i + 1) * SEGMENT_BYTES)
                    .append("&type=mpegts&sign=").append(vid).append(i).append('\n');
        }
        sb.append("#EXT-X-ENDLIST\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Null packets: sync byte, PID 0x1FFF, payload only, 0xFF filler. */
    static byte[] segment() {
        byte[] b = new byte[SEGMENT_BYTES];
        Arrays.fill(b, (byte) 0xFF);
        for (int p = 0; p < SEGMENT_BYTES; p += 188) {
            b[p] = 0x47;
            b[p + 1] = 0x1F;
            b[p + 2] = (byte) 0xFF;
            b[p + 3] = 0x10;
        }
        return b;
    }

    static byte[] mp4(String vid) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        box(out, "ftyp", concat("isom".getBytes(StandardCharsets.US_ASCII), new byte[]{0, 0, 2, 0},
                "isommp41".getBytes(StandardCharsets.US_ASCII)));
        box(out, "mdat", vid.getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    private static void box(ByteArrayOutputStream out, String type, byte[] payload) {
        int len = 8 + payload.length;
        out.write(len >>> 24);
        out.write(len >>> 16);
        out.write(len >>> 8);
        out.write(len);
        out.write(type.getBytes(StandardCharsets.US_ASCII), 0, 4);
        out.write(payload, 0, payload.length);
    }

    /** A 16x16 PNG in a colour taken from the path, so different images look different. */
    static byte[] png(String path) {
        int w = 16;
        int h = 16;
        int rgb = path.hashCode() & 0xFFFFFF;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + 3 * w);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + 3 * x] = (byte) (rgb >> 16);
                raw[row + 2 + 3 * x] = (byte) (rgb >> 8);
                raw[row + 3 + 3 * x] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        deflater.end();
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** Answers "Range: bytes=a-b" with 206, as players and downloaders ask. */
    private static void sendRange(HttpExchange ex, String type, byte[] body) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            ApiServer.send(ex, 200, type, body);
            return;
        }
        String[] se = range.substring(6).split("-", -1);
        int start = se[0].isEmpty() ? 0 : Integer.parseInt(se[0]);
        int end = se.length > 1 && !se[1].isEmpty() ? Math.min(Integer.parseInt(se[1]), body.length - 1) : body.length - 1;
        if (start >= body.length || start > end) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            ApiServer.send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
        ApiServer.send(ex, 206, type, Arrays.copyOfRange(body, start, end + 1));
    }
}
