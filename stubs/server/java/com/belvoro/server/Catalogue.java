package com.belvoro.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.belvoro.server.ApiServer.ApiError;
import com.belvoro.server.ApiServer.Request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Movies, seasons, episodes, tags, areas, staff and banners from {@code catalogue.json}, and the
 * endpoints that read them.
 * <p>
 * A film ({@code typeid} 1) has one video per language, a series season ({@code typeid} 2) one
 * per episode. A video id is the movie id followed by two digits: the language or episode number,
 * 90 for the trailer, 91.. for the behind-the-scenes clips ("tidbits"). Covers and play
 * addresses are made from the ids, on this server. What a signed-in user did to a movie (praise,
 * favourites, progress) comes from {@link Social}.
 */
public class Catalogue {

    /** Quality keys, lowest first, and the megabytes per minute used for the sizes shown. */
    static final String[] QUALITIES = {"flu", "sd", "hd", "fhd", "tk", "fk"};
    static final double[] MB_PER_MIN = {2, 4, 8, 15, 30, 60};

    private final JSONObject data;
    private final List<JSONObject> movies = new ArrayList<>();
    private final Map<String, JSONObject> byMid = new HashMap<>();
    private final Map<String, JSONObject> tags = new LinkedHashMap<>();
    private final Map<String, JSONObject> staff = new HashMap<>();
    /** Search counts per movie, fed by updateUserSearch; they add to the file's "hot". */
    private final Map<String, Integer> searched = new ConcurrentHashMap<>();
    /** Set by the server; user state for the movie views. */
    Social social;

    private Catalogue(JSONObject data) {
        this.data = data;
        for (Object o : data.getJSONArray("movies")) {
            JSONObject m = (JSONObject) o;
            movies.add(m);
            byMid.put(m.getString("mid"), m);
        }
        for (Object o : data.getJSONArray("tags")) {
            tags.put(((JSONObject) o).getString("tagid"), (JSONObject) o);
        }
        for (Object o : data.getJSONArray("staff")) {
            staff.put(((JSONObject) o).getString("stfid"), (JSONObject) o);
        }
    }

    /**
     * Reads the data file: the system property {@code player.catalogue}, else
     * {@code stubs/server/catalogue.json} under the working directory, else the class path
     * resource {@code catalogue.json}.
     */
    static Catalogue load() throws IOException {
        String path = System.getProperty("player.catalogue", "stubs/server/catalogue.json");
        File file = new File(path);
        String text;
        if (file.isFile()) {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = Catalogue.class.getClassLoader().getResourceAsStream("catalogue.json")) {
                if (in == null) {
                    throw new IOException("catalogue.json not found (" + file.getAbsolutePath() + ")");
                }
                text = new String(ApiServer.readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new Catalogue(JSON.parseObject(text, Feature.OrderedField));
    }

    void register(ApiServer s) {
        s.route("movlib/mainpage/home", this::home);
        s.route("movlib/mainpage/category", this::category);
        s.route("movlib/mainpage/tag", this::tagPage);
        s.route("movlib/mainpage/favor", r -> items(r, filter(m -> hasTag(m, r.need("trid")))));
        s.route("movlib/movie/summary", this::summary);
        s.route("movlib/movie/addr", this::address);
        s.route("movlib/movie/getDownAddress", this::downAddress);
        s.route("movlib/movie/downmp", this::downAddresses);
        s.route("movlib/movie/mrecom", r -> related(movie(r.need("mid")), r));
        s.route("movlib/movie/getMoviesByStaff", this::byStaff);
        s.route("movlib/movie/intretag", this::interestTags);
        s.route("movlib/search/defaultSearch", this::defaultWord);
        s.route("movlib/search/searchHot", r -> results(r, hottest(10)));
        s.route("movlib/search/updateUserSearch", this::countSearch);
        s.route("api/suggest", this::suggest);
        s.route("api/searchMovie", this::search);
        s.route("api/dir_searchMovie", this::filterSearch);
        s.route("movlib/mainpage/guide", this::guide);
        s.route("movlib/mainpage/discovery", this::discovery);
        s.route("movlib/mainpage/tagFavor", this::tagFavor);
        s.route("movlib/mainpage/recomfav", this::recomFav);
        s.route("movlib/mainpage/dayRecom", this::dayRecom);
        s.route("movlib/movie/recom", r -> related(movie(r.need("mid")), r));
        s.route("movlib/movie/season", this::season);
        s.route("movlib/movie/seasonvideo", r -> Lists.obj("movlist", episodeRelations(movie(r.need("mid")), r)));
        s.route("movlib/movie/video", this::clipRelations);
        s.route("movlib/video/sidelightsV2", this::tidbits);
        s.route("movlib/video/prevueV2", this::prevueHome);
        s.route("movlib/video/prevueDetail", r -> Accounts.status(movieOfVideo(r.need("vid")) != null ? 1 : 0));
        s.route("movlib/video/list", this::videoList);
        s.route("movlib/article/ArticleInfo", this::article);
        s.route("belvoro/account/getMovieSets", this::movieSet);
        s.route("movlib/search/recomSearch", r -> keywords(hottest(8)));
        s.route("movlib/search/getRecomSearch", this::recomResults);
        s.route("movlib/search/globalSearch", this::recomResults);
    }

    public JSONObject config() {
        return data.getJSONObject("config");
    }

    /** The whole data file, for the lists other handlers read (skins, rent, coupons...). */
    public JSONObject data() {
        return data;
    }

    /** A new user's copies of the catalogue's messages (unread) and new-user coupons. */
    void welcome(Accounts.User u) {
        long now = System.currentTimeMillis();
        int id = 1;
        for (String cate : new String[]{"system", "recommend"}) {
            for (Object o : data.getJSONObject("messages").getJSONArray(cate)) {
                JSONObject m = new JSONObject(true);
                m.putAll((JSONObject) o);
                m.put("aid", u.uid + "-" + id++);
                m.put("cate", cate);
                m.put("read", 0);
                m.put("create_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .format(new java.util.Date(now - m.getIntValue("days") * Accounts.DAY_MS)));
                u.messages.add(m);
            }
        }
        for (Object cid : data.getJSONArray("new_user_coupons")) {
            Store.giveCoupon(this, u, (String) cid);
        }
    }

    /** A web page named in the data file's "pages", or null. */
    String page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        String title = data.getJSONObject("pages").getString(name);
        if (title == null) {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
    }

    // ---- lookups ----

    public JSONObject movie(String mid) {
        JSONObject m = byMid.get(mid);
        if (m == null) {
            throw new ApiError(-3001, "该影片已下架");
        }
        return m;
    }

    /** The movie a video id belongs to, or null. */
    public JSONObject movieOfVideo(String vid) {
        if (vid.length() < 3) {
            return null;
        }
        JSONObject m = byMid.get(vid.substring(0, vid.length() - 2));
        int n = Integer.parseInt(vid.substring(vid.length() - 2));
        return m != null && (n == 90 || (n >= 1 && n <= videoCount(m)) || (n > 90 && n <= 90 + tidbits(m).size()))
                ? m : null;
    }

    public int sec(JSONObject m) {
        return m.getIntValue("sec");
    }

    static int videoCount(JSONObject m) {
        return m.getIntValue("typeid") == 1 ? m.getJSONArray("langs").size() : m.getIntValue("episodes");
    }

    static String vid(JSONObject m, int n) {
        return m.getString("mid") + String.format("%02d", n);
    }

    public List<JSONObject> filter(Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : movies) {
            if (p.test(m)) {
                out.add(m);
            }
        }
        return out;
    }

    static boolean hasTag(JSONObject m, String tagid) {
        return m.getJSONArray("tags").contains(tagid);
    }

    int hot(JSONObject m) {
        return m.getIntValue("hot") + searched.getOrDefault(m.getString("mid"), 0) * 10;
    }

    List<JSONObject> hottest(int n) {
        List<JSONObject> list = new ArrayList<>(movies);
        list.sort(Comparator.comparingInt(this::hot).reversed());
        return list.subList(0, Math.min(n, list.size()));
    }

    // ---- views in the shapes the app's models read ----

    String tagCountryYear(JSONObject m) {
        return tags.get(m.getJSONArray("tags").getString(0)).getString("tname") + "/" + m.getString("country")
                + "/" + m.getString("on_year");
    }

    /** MovieListItemModel. */
    public JSONObject item(JSONObject m, Request r) {
        String mid = m.getString("mid");
        JSONObject o = new JSONObject(true);
        o.put("mid", mid);
        o.put("vid", vid(m, 1));
        o.put("name_chs", m.getString("name_chs"));
        o.put("sec", m.getString("sec"));
        o.put("duration", m.getString("sec"));
        o.put("vcover", r.url("/img/v" + mid + ".png"));
        o.put("hcover", r.url("/img/h" + mid + ".png"));
        o.put("typeid", m.getIntValue("typeid"));
        o.put("season", m.getIntValue("season"));
        if (m.getIntValue("typeid") == 2) {
            int eps = m.getIntValue("episodes");
            // the app writes it after its own "up to" label
            o.put("latest_episode", eps + "集");
        }
        o.put("m_vid", vid(m, 90));
        o.put("tag_country_year", tagCountryYear(m));
        o.put("clip", new JSONArray(Lists.of(Lists.obj("addr", r.url("/media/" + vid(m, 90) + ".mp4")))));
        o.put("recommendation", m.getString("summary"));
        return o;
    }

    JSONArray items(Request r, List<JSONObject> list) {
        JSONArray a = new JSONArray();
        for (JSONObject m : list) {
            a.add(item(m, r));
        }
        return a;
    }

    /** SearchResultModel. */
    JSONArray results(Request r, List<JSONObject> list) {
        JSONArray a = new JSONArray();
        for (JSONObject m : list) {
            JSONObject o = item(m, r);
            o.put("cover", o.get("vcover"));
            a.add(o);
        }
        return a;
    }

    /** ListPageModel: {list, paging:{cur, total_page, count, size}}. */
    static JSONObject page(JSONArray all, Request r, int defSize) {
        int size = Math.max(1, r.getInt("pageSize", r.getInt("per", defSize)));
        int cur = Math.max(1, r.getInt("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (cur - 1) * size; i < Math.min(all.size(), cur * size); i++) {
            list.add(all.get(i));
        }
        JSONObject paging = new JSONObject(true);
        paging.put("cur", cur);
        paging.put("total_page", (all.size() + size - 1) / size);
        paging.put("count", all.size());
        paging.put("size", size);
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        o.put("paging", paging);
        return o;
    }

    JSONObject tagJson(String tagid, Request r) {
        JSONObject t = tags.get(tagid);
        return Lists.obj("tid", tagid, "tagid", tagid, "tname", t.getString("tname"),
                "back_img", r.url("/img/tag" + tagid + ".png"));
    }

    /** RelationMovieModel. */
    JSONObject relation(JSONObject m, Request r) {
        String mid = m.getString("mid");
        return Lists.obj("mid", mid, "vid", vid(m, 1), "mname", m.getString("name_chs"),
                "subject", m.getString("name_chs"), "summary", m.getString("summary"),
                "sec", m.getString("sec"), "cover", r.url("/img/v" + mid + ".png"),
                "hcover", r.url("/img/h" + mid + ".png"));
    }

    /** Other movies sharing a tag, hottest first. */
    JSONArray related(JSONObject m, Request r) {
        JSONArray a = new JSONArray();
        for (JSONObject o : hottest(movies.size())) {
            if (o != m && o.getJSONArray("tags").stream().anyMatch(m.getJSONArray("tags")::contains) && a.size() < 6) {
                a.add(relation(o, r));
            }
        }
        return a;
    }

    /** MovieSeasonModel, one per episode of a series season. */
    JSONArray episodes(JSONObject m, Request r) {
        JSONArray a = new JSONArray();
        if (m.getIntValue("typeid") != 2) {
            return a;
        }
        // The episode the user watched last carries is_look "1" and the time it was watched.
        Accounts.User u = social.optUser(r);
        JSONObject last = u == null ? null : u.history.get(m.getString("mid"));
        for (int ep = 1; ep <= m.getIntValue("episodes"); ep++) {
            String vid = vid(m, ep);
            boolean looked = last != null && vid.equals(last.getString("vid"));
            a.add(Lists.obj("vid", vid, "mid", m.getString("mid"), "episode", ep,
                    "is_look", looked ? "1" : "0", "modify_at", looked ? last.getString("time") : "",
                    "subject", m.getString("name_chs") + " 第" + ep + "集",
                    "describes", "第" + ep + "集", "cover", r.url("/img/h" + vid + ".png"),
                    "on_date", m.getString("on_year") + "-" + String.format("%02d", Math.min(12, ep)) + "-01",
                    "sec", m.getString("sec"), "duration", m.getString("sec"),
                    "mp4_size", size(m, 3)));
        }
        return a;
    }

    /** RoleListModel. */
    JSONArray roles(JSONObject m, Request r) {
        JSONArray a = new JSONArray();
        for (Object o : m.getJSONArray("staff")) {
            JSONObject s = (JSONObject) o;
            JSONObject p = staff.get(s.getString("stfid"));
            a.add(Lists.obj("stfid", p.getString("stfid"), "name_chs", p.getString("name_chs"),
                    "roleid", s.getString("roleid"), "staff_img", r.url(p.getString("staff_img")),
                    "num", staffMovies(p.getString("stfid")).size()));
        }
        return a;
    }

    /** DirectorModel list ({rid, name}) of a movie's staff in one role: 1 director, 3 actor. */
    JSONArray people(JSONObject m, String roleid) {
        JSONArray a = new JSONArray();
        for (Object o : m.getJSONArray("staff")) {
            JSONObject s = (JSONObject) o;
            if (roleid.equals(s.getString("roleid"))) {
                a.add(Lists.obj("rid", s.getString("stfid"), "name", staff.get(s.getString("stfid")).getString("name_chs")));
            }
        }
        return a;
    }

    List<JSONObject> staffMovies(String stfid) {
        return filter(m -> m.getJSONArray("staff").stream().anyMatch(s -> stfid.equals(((JSONObject) s).getString("stfid"))));
    }

    List<String> qualities(JSONObject m) {
        List<String> q = new ArrayList<>();
        for (String s : m.getString("q") != null ? m.getString("q").split(",") : new String[]{"sd", "hd", "fhd"}) {
            q.add(s.trim());
        }
        return q;
    }

    /** Nominal size of one video in a quality (index into QUALITIES), in megabytes, e.g. "436.0" (the app adds "M"). */
    String size(JSONObject m, int quality) {
        return String.format("%.1f", sec(m) / 60.0 * MB_PER_MIN[quality]);
    }

    /** The per-quality addresses and sizes of one video, as VideoUrlModel and the download models read them. */
    JSONObject addresses(JSONObject m, String vid, Request r) {
        JSONObject o = new JSONObject(true);
        List<String> q = qualities(m);
        for (int i = 0; i < QUALITIES.length; i++) {
            if (q.contains(QUALITIES[i])) {
                o.put(QUALITIES[i], r.url("/media/" + vid + "/" + vid + ".m3u8?q=" + QUALITIES[i]));
                o.put(QUALITIES[i] + "_size", size(m, i));
            }
        }
        o.put("mp4", r.url("/media/" + vid + ".mp4"));
        o.put("mp4_size", size(m, 1));
        return o;
    }

    // ---- handlers ----

    private Object home(Request r) {
        JSONArray banners = banners(r);
        JSONArray clips = new JSONArray();
        for (JSONObject m : hottest(5)) {
            clips.add(prevue(m, r));
        }
        // The rows of the tags the user chose (interest tags) come first.
        Accounts.User u = social.optUser(r);
        List<String> chosen = u == null ? new ArrayList<>() : java.util.Arrays.asList(u.tags.split(","));
        List<String> order = new ArrayList<>(tags.keySet());
        order.sort(Comparator.comparing(t -> !chosen.contains(t)));
        JSONArray rows = new JSONArray();
        for (String tagid : order) {
            List<JSONObject> list = filter(m -> hasTag(m, tagid));
            rows.add(Lists.obj("tagid", tagid, "tname", tags.get(tagid).getString("tname"), "type", 1,
                    "movlist", items(r, list.subList(0, Math.min(6, list.size())))));
        }
        return Lists.obj("banner", banners, "clips", clips, "tlist", rows);
    }

    private Object category(Request r) {
        JSONArray areas = new JSONArray();
        areas.add(Lists.obj("country", "全部地区"));
        for (Object a : data.getJSONArray("areas")) {
            areas.add(Lists.obj("country", a));
        }
        JSONArray tagList = new JSONArray();
        for (String tagid : tags.keySet()) {
            tagList.add(tagJson(tagid, r));
        }
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (JSONObject m : movies) {
            years.add(m.getIntValue("on_year"));
        }
        JSONArray yearList = new JSONArray();
        yearList.add(Lists.obj("name_chs", "全部年份", "type", 0));
        for (int y : years) {
            yearList.add(Lists.obj("name_chs", String.valueOf(y), "type", y));
        }
        return Lists.obj("area", areas, "comprehensive", data.getJSONArray("comprehensive"), "tag", tagList,
                "year", yearList);
    }

    /** One tag's movies, six a page (two rows of the app's grid; the app sends no page size). */
    private Object tagPage(Request r) {
        String tagid = r.need("tagid");
        if (!tags.containsKey(tagid)) {
            throw new ApiError(ApiServer.ERR_PARAM, "分类不存在");
        }
        JSONObject page = page(items(r, filter(m -> hasTag(m, tagid))), r, 6);
        return Lists.obj("tagid", tagid, "tname", tags.get(tagid).getString("tname"),
                "movlist", page.get("list"), "paging", page.get("paging"));
    }

    private Object summary(Request r) {
        JSONObject m = movie(r.need("mid"));
        String mid = m.getString("mid");
        JSONObject o = new JSONObject(true);
        o.putAll(item(m, r));
        o.put("on_year", m.getString("on_year"));
        o.put("country", m.getString("country"));
        o.put("summary", m.getString("summary"));
        JSONArray tagList = new JSONArray();
        for (Object t : m.getJSONArray("tags")) {
            tagList.add(tagJson((String) t, r));
        }
        o.put("tags", tagList);
        o.put("hcover_big", r.url("/img/h" + mid + ".png"));
        o.put("video", episodes(m, r));
        o.put("tlist", related(m, r));
        o.put("staff", roles(m, r));
        o.put("director", people(m, "1"));
        o.put("star", people(m, "3"));
        o.put("is_praise", social.praiseOf(r, mid));
        o.put("is_mov", social.inFavourites(r, mid) ? 1 : 2);
        o.put("clip", clips(m, r));
        o.put("cover_ok", 1);
        o.put("copyright", m.getIntValue("copyright"));
        o.put("copyright_desc", m.getIntValue("copyright") == 1 ? "" : "应版权方要求该影片不支持缓存");
        o.put("is_finished", m.containsKey("is_finished") ? m.getIntValue("is_finished") : 1);
        o.put("status", 1);
        o.put("label", m.getIntValue("typeid") == 1 ? "电影" : "剧集");
        o.put("total", videoCount(m));
        // the other version's detail pages: 1 introduction, 2 episodes, 3 trailers, 4 related, 5 comments
        JSONArray tabs = new JSONArray();
        String[] tabNames = {"简介", "剧集", "预告", "相关", "评论"};
        for (int i = 0; i < tabNames.length; i++) {
            tabs.add(Lists.obj("tid", i + 1, "tname", tabNames[i]));
        }
        o.put("tablist", tabs);
        if (m.getIntValue("typeid") == 1) {
            JSONArray langs = new JSONArray();
            for (int i = 1; i <= videoCount(m); i++) {
                langs.add(Lists.obj("vid", vid(m, i), "lid", String.valueOf(i), "mid", mid,
                        "sec", m.getString("sec"), "size", size(m, 2),
                        "lan", m.getJSONArray("langs").getString(i - 1)));
            }
            o.put("multi_lang_resource", langs);
        } else {
            o.put("sitcom", seasons(m));
        }
        JSONObject sizes = addresses(m, vid(m, 1), r);
        for (String q : QUALITIES) {
            if (sizes.containsKey(q + "_size")) {
                o.put(q + "_size", sizes.get(q + "_size"));
            }
        }
        // The recommendation card shows the first related movie.
        JSONArray related = o.getJSONArray("tlist");
        if (!related.isEmpty()) {
            JSONObject rm = movie(related.getJSONObject(0).getString("mid"));
            String rid = rm.getString("mid");
            o.put("recom", Lists.obj("mid", rid, "name_chs", rm.getString("name_chs"), "summary",
                    rm.getString("summary"), "image", r.url("/img/h" + rid + ".png"),
                    "vcover", r.url("/img/v" + rid + ".png"), "hcover", r.url("/img/h" + rid + ".png"),
                    "recommendation", rm.getString("summary")));
        }
        return o;
    }

    /** VideoBaseInfoModel: play addresses for a movie's video (its first one without a vid). */
    private Object address(Request r) {
        JSONObject m = movie(r.need("mid"));
        String vid = r.get("vid").isEmpty() ? vid(m, 1) : r.get("vid");
        if (movieOfVideo(vid) != m) {
            throw new ApiError(-3001, "该视频已下架");
        }
        JSONArray play = new JSONArray();
        int from = m.getIntValue("typeid") == 1 ? 1 : Integer.parseInt(vid.substring(vid.length() - 2));
        int to = m.getIntValue("typeid") == 1 ? videoCount(m) : from;
        for (int i = from; i <= to; i++) {
            String v = vid(m, i);
            JSONObject u = addresses(m, v, r);
            u.remove("mp4");
            u.remove("mp4_size");
            u.put("episode", String.valueOf(i));
            u.put("typeid", m.getString("typeid"));
            u.put("sec", m.getString("sec"));
            u.put("head", "0");
            u.put("tail", String.valueOf(Math.max(0, sec(m) - 60)));
            u.put("is_default", v.equals(vid) ? 1 : 0);
            u.put("lan", m.getIntValue("typeid") == 1 ? m.getJSONArray("langs").getString(i - 1) : "");
            u.put("subject", m.getString("name_chs"));
            u.put("name_chs", m.getString("name_chs"));
            u.put("vcover", r.url("/img/v" + m.getString("mid") + ".png"));
            u.put("hcover", r.url("/img/h" + m.getString("mid") + ".png"));
            play.add(u);
        }
        return Lists.obj("video", episodes(m, r), "tlist", relation(m, r), "play", play,
                "tagid", m.getJSONArray("tags").getString(0), "duration", String.valueOf(social.progressOf(r, vid)),
                "look_limit", "0", "painted_egg", "", "hcover", r.url("/img/h" + m.getString("mid") + ".png"),
                "vcover", r.url("/img/v" + m.getString("mid") + ".png"));
    }

    /** DownloadUrlSingleModel for one video. */
    private Object downAddress(Request r) {
        JSONObject m = movie(r.need("mid"));
        String vid = r.get("vid").isEmpty() ? vid(m, 1) : r.get("vid");
        if (movieOfVideo(vid) != m) {
            throw new ApiError(-3001, "该视频已下架");
        }
        if (m.getIntValue("copyright") != 1) {
            throw new ApiError(ApiServer.ERR_PARAM, "应版权方要求该影片不支持缓存");
        }
        return addresses(m, vid, r);
    }

    /** DownloadUrlModel for every video of a movie. */
    private Object downAddresses(Request r) {
        JSONObject m = movie(r.need("mid"));
        JSONArray a = new JSONArray();
        for (int i = 1; i <= videoCount(m); i++) {
            JSONObject o = addresses(m, vid(m, i), r);
            o.put("vid", vid(m, i));
            o.put("episode", i);
            a.add(o);
        }
        return a;
    }

    private Object byStaff(Request r) {
        String stfid = r.need("stfid");
        JSONArray a = new JSONArray();
        for (JSONObject m : staffMovies(stfid)) {
            String mid = m.getString("mid");
            a.add(Lists.obj("mid", mid, "name_chs", m.getString("name_chs"),
                    "vcover", r.url("/img/v" + mid + ".png"), "hcover", r.url("/img/h" + mid + ".png")));
        }
        return a;
    }

    /** MovieTypeModel pages: the tags a new user picks from. */
    private Object interestTags(Request r) {
        JSONArray a = new JSONArray();
        for (String tagid : tags.keySet()) {
            a.add(Lists.obj("tid", tagid, "name_chs", tags.get(tagid).getString("tname"),
                    "cover", r.url("/img/tag" + tagid + ".png")));
        }
        return page(a, r, 20);
    }

    private Object defaultWord(Request r) {
        JSONArray words = new JSONArray();
        for (JSONObject m : hottest(3)) {
            words.add(m.getString("name_chs"));
        }
        return Lists.obj("word", words);
    }

    private Object countSearch(Request r) {
        String word = r.need("condition");
        for (JSONObject m : filter(m -> m.getString("name_chs").contains(word))) {
            searched.merge(m.getString("mid"), 1, Integer::sum);
        }
        social.rememberSearch(r, word);
        return Accounts.status(1);
    }

    private Object suggest(Request r) {
        String word = r.get("keyword");
        JSONArray a = new JSONArray();
        for (JSONObject m : word.isEmpty() ? hottest(10) : filter(m -> m.getString("name_chs").contains(word))) {
            if (a.size() < 10) {
                a.add(Lists.obj("keyword", m.getString("name_chs")));
            }
        }
        return a;
    }

    /** Keyword search; type 1 name, 2 tag, 3 staff, 4 summary, 5 country, 6 year, none: any. */
    private Object search(Request r) {
        String word = r.get("keyword");
        int type = r.getInt("type", 0);
        List<JSONObject> found = filter(m -> word.isEmpty() || matches(m, type, word));
        return page(results(r, found), r, 20);
    }

    private boolean matches(JSONObject m, int type, String word) {
        boolean name = m.getString("name_chs").contains(word);
        boolean tag = m.getJSONArray("tags").stream().anyMatch(t -> tags.get(t).getString("tname").contains(word));
        boolean person = m.getJSONArray("staff").stream().anyMatch(
                s -> staff.get(((JSONObject) s).getString("stfid")).getString("name_chs").contains(word));
        switch (type) {
            case 1: return name;
            case 2: return tag;
            case 3: return person;
            case 4: return m.getString("summary").contains(word);
            case 5: return m.getString("country").contains(word);
            case 6: return m.getString("on_year").equals(word);
            default: return name || tag || person;
        }
    }

    /** Filter search: tag (name or id), area, year (0 all), sort (0 file order, 1 newest, 2 hottest). */
    private Object filterSearch(Request r) {
        String tag = r.get("tag");
        String area = r.get("area");
        int year = r.getInt("year", 0);
        List<JSONObject> found = filter(m -> (tag.isEmpty() || hasTag(m, tag)
                || m.getJSONArray("tags").stream().anyMatch(t -> tags.get(t).getString("tname").equals(tag)))
                && (area.isEmpty() || area.startsWith("全部") || m.getString("country").equals(area))
                && (year == 0 || m.getIntValue("on_year") == year));
        int sort = r.getInt("sort", 0);
        if (sort == 1) {
            found.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("on_year")).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparingInt(this::hot).reversed());
        }
        return page(results(r, found), r, 20);
    }

    // ---- clips, prevues and tidbits ----

    /** The movie's behind-the-scenes clips from the data file, in file order. */
    List<JSONObject> tidbits(JSONObject m) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : data.getJSONArray("tidbits")) {
            if (m.getString("mid").equals(((JSONObject) o).getString("mid"))) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** PreviewItemModel list: the trailer, then the tidbits. */
    JSONArray clips(JSONObject m, Request r) {
        JSONArray a = new JSONArray();
        List<JSONObject> extra = tidbits(m);
        for (int n = 90; n <= 90 + extra.size(); n++) {
            String vid = vid(m, n);
            a.add(Lists.obj("vid", vid, "subject", n == 90 ? m.getString("name_chs") + " 预告片" : extra.get(n - 91).getString("subject"),
                    "addr", r.url("/media/" + vid + ".mp4"), "size", "2.0", "sec", "120",
                    "cover", r.url("/img/h" + vid + ".png")));
        }
        return a;
    }

    /** PrevueModel for a movie's trailer, with the signed-in user's thumb. */
    JSONObject prevue(JSONObject m, Request r) {
        String mid = m.getString("mid");
        String vid = vid(m, 90);
        String tagid = m.getJSONArray("tags").getString(0);
        return Lists.obj("mid", mid, "vid", vid, "m_vid", vid(m, 1),
                "subject", m.getString("name_chs") + " 预告片", "describes", m.getString("summary"),
                "mp4", r.url("/media/" + vid + ".mp4"), "size", "2.0",
                "cover", r.url("/img/h" + mid + ".png"), "vcover", r.url("/img/v" + mid + ".png"),
                "hcover", r.url("/img/h" + mid + ".png"), "cricle", r.url("/img/c" + mid + ".png"), "tagid", tagid, "tag", tags.get(tagid).getString("tname"),
                "tag_country_year", tagCountryYear(m), "like_num", social.thumbCount(vid),
                "thumbUp", social.thumbed(r, vid) ? 1 : 0);
    }

    /** Newest movies first, then hottest. */
    List<JSONObject> newest() {
        List<JSONObject> list = new ArrayList<>(movies);
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("on_year")).reversed()
                .thenComparing(Comparator.comparingInt(this::hot).reversed()));
        return list;
    }

    /** typeid=1: the trailers, newest first, paged; otherwise the recommend page (banner, movlist, plist). */
    private Object discovery(Request r) {
        if (r.getInt("typeid", 0) == 1) {
            JSONArray all = new JSONArray();
            for (JSONObject m : newest()) {
                all.add(prevue(m, r));
            }
            return page(all, r, 10);
        }
        return Lists.obj("banner", banners(r), "movlist", items(r, hottest(9)), "plist", social.publicLists(r));
    }

    /** The tidbits, newest movies first, four a page (two rows of the app's grid). */
    private Object tidbits(Request r) {
        JSONArray all = new JSONArray();
        for (JSONObject m : newest()) {
            List<JSONObject> extra = tidbits(m);
            for (int i = 0; i < extra.size(); i++) {
                String vid = vid(m, 91 + i);
                all.add(Lists.obj("mid", m.getString("mid"), "vid", vid, "name_chs", extra.get(i).getString("subject"),
                        "cover", r.url("/img/h" + vid + ".png"), "sec", "120"));
            }
        }
        JSONObject page = page(all, r, 4);
        return Lists.obj("videos", page.get("list"), "paging", page.get("paging"));
    }

    /** PreviewHomeModel: trailers grouped by year, and the hottest ones as the wanted list. */
    private Object prevueHome(Request r) {
        Map<String, JSONArray> byYear = new LinkedHashMap<>();
        for (JSONObject m : newest()) {
            byYear.computeIfAbsent(m.getString("on_year"), y -> new JSONArray()).add(Lists.obj(
                    "mid", m.getString("mid"), "vid", vid(m, 90), "name_chs", m.getString("name_chs"),
                    "cover", r.url("/img/h" + m.getString("mid") + ".png"), "year", m.getString("on_year")));
        }
        JSONArray years = new JSONArray();
        byYear.forEach((y, list) -> years.add(Lists.obj("year", y, "list", list)));
        JSONArray wanted = new JSONArray();
        for (JSONObject m : hottest(5)) {
            wanted.add(prevue(m, r));
        }
        return Lists.obj("banner", banners(r), "videos_com", years, "videos_want", wanted);
    }

    /** RelationMovieModel list of a movie's trailer and tidbits. */
    private Object clipRelations(Request r) {
        JSONObject m = movie(r.need("mid"));
        JSONArray a = new JSONArray();
        for (Object o : clips(m, r)) {
            JSONObject c = (JSONObject) o;
            a.add(Lists.obj("mid", m.getString("mid"), "vid", c.get("vid"), "mname", m.getString("name_chs"),
                    "subject", c.get("subject"), "summary", m.getString("summary"), "sec", "120",
                    "cover", c.get("cover"), "hcover", c.get("cover")));
        }
        return a;
    }

    /** NetVideoModel list: the trailers. */
    private Object videoList(Request r) {
        JSONArray a = new JSONArray();
        for (JSONObject m : hottest(movies.size())) {
            a.add(Lists.obj("name", m.getString("name_chs"), "img", r.url("/img/h" + m.getString("mid") + ".png"),
                    "des", m.getString("summary")));
        }
        return a;
    }

    // ---- home extras ----

    JSONArray banners(Request r) {
        JSONArray banners = new JSONArray();
        for (Object o : data.getJSONArray("banners")) {
            JSONObject b = new JSONObject(true);
            b.putAll((JSONObject) o);
            b.put("cover", r.url("/img/banner" + b.getString("bid") + ".png"));
            b.put("url", r.url(b.getString("url")));
            banners.add(b);
        }
        return banners;
    }

    private Object guide(Request r) {
        JSONArray a = new JSONArray();
        for (Object o : data.getJSONArray("guide")) {
            a.add(r.url((String) o));
        }
        return a;
    }

    /**
     * CategoryMovieListModel rows ("my tags"): for each interest tag of the signed-in user, the
     * tag's movies that have it too. None for a guest or a user without interest tags, whose page
     * then shows the tag's paged grid.
     */
    private Object tagFavor(Request r) {
        String tagid = r.need("tagid");
        if (!tags.containsKey(tagid)) {
            throw new ApiError(ApiServer.ERR_PARAM, "分类不存在");
        }
        JSONArray rows = new JSONArray();
        Accounts.User u = social.optUser(r);
        for (String other : u == null || u.tags.isEmpty() ? new String[0] : u.tags.split(",")) {
            List<JSONObject> list = filter(m -> hasTag(m, tagid) && hasTag(m, other));
            if (tags.containsKey(other) && !list.isEmpty()) {
                rows.add(Lists.obj("trid", other, "tname", other.equals(tagid) ? "全部" + tags.get(tagid).getString("tname")
                        : tags.get(other).getString("tname"), "movlist", items(r, list)));
            }
        }
        return rows;
    }

    /** MovieCategoryModel rows like the home page's, the given tag first. */
    private Object recomFav(Request r) {
        String first = r.get("tagid");
        JSONArray rows = new JSONArray();
        List<String> order = new ArrayList<>(tags.keySet());
        if (order.remove(first)) {
            order.add(0, first);
        }
        for (String tagid : order) {
            List<JSONObject> list = filter(m -> hasTag(m, tagid));
            rows.add(Lists.obj("tagid", tagid, "tname", tags.get(tagid).getString("tname"), "type", 1,
                    "movlist", items(r, list.subList(0, Math.min(6, list.size())))));
        }
        return rows;
    }

    /** DayRecomModel: one movie per calendar day, in turn. */
    private Object dayRecom(Request r) {
        JSONObject m = movies.get((int) (System.currentTimeMillis() / Accounts.DAY_MS % movies.size()));
        String mid = m.getString("mid");
        return Lists.obj("mid", mid, "name_chs", m.getString("name_chs"), "summary", m.getString("summary"),
                "image", r.url("/img/h" + mid + ".png"), "vcover", r.url("/img/v" + mid + ".png"),
                "hcover", r.url("/img/h" + mid + ".png"), "recommendation", m.getString("summary"));
    }

    // ---- seasons ----

    JSONArray seasons(JSONObject m) {
        JSONArray seasons = new JSONArray();
        if (m.getIntValue("typeid") == 2) {
            for (JSONObject s : filter(x -> m.getString("series").equals(x.getString("series")))) {
                seasons.add(Lists.obj("mid", s.getString("mid"), "season", s.getIntValue("season"),
                        "episode", s.getIntValue("episodes")));
            }
        }
        return seasons;
    }

    /** RelationMovieModel per episode of a season. */
    JSONArray episodeRelations(JSONObject m, Request r) {
        JSONArray a = new JSONArray();
        for (Object o : episodes(m, r)) {
            JSONObject e = (JSONObject) o;
            a.add(Lists.obj("mid", m.getString("mid"), "vid", e.get("vid"), "mname", m.getString("name_chs"),
                    "subject", e.get("subject"), "summary", e.get("describes"), "sec", e.get("sec"),
                    "cover", e.get("cover"), "hcover", e.get("cover")));
        }
        return a;
    }

    private Object season(Request r) {
        JSONObject m = movie(r.need("mid"));
        return Lists.obj("season", seasons(m), "movlist", episodeRelations(m, r));
    }

    // ---- articles, sets, staff ----

    JSONObject find(String list, String key, String value) {
        for (Object o : data.getJSONArray(list)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new ApiError(ApiServer.ERR_PARAM, "内容不存在");
    }

    /** ArticleInfoModel: the article's ranked movies. */
    private Object article(Request r) {
        JSONObject article = find("articles", "arid", r.need("arid"));
        JSONArray list = new JSONArray();
        int rank = 1;
        for (Object mid : article.getJSONArray("mids")) {
            JSONObject m = movie((String) mid);
            list.add(Lists.obj("mid", mid, "uuid", mid, "name_chs", m.getString("name_chs"),
                    "vcover", r.url("/img/v" + mid + ".png"), "total", article.getJSONArray("mids").size(),
                    "tag", tags.get(m.getJSONArray("tags").getString(0)).getString("tname"), "rank", String.valueOf(rank++)));
        }
        return Lists.obj("title", article.getString("title"), "movie", list);
    }

    private Object movieSet(Request r) {
        JSONObject set = find("sets", "ntid", r.need("ntid"));
        List<JSONObject> list = new ArrayList<>();
        for (Object mid : set.getJSONArray("mids")) {
            list.add(movie((String) mid));
        }
        return Lists.obj("title", set.getString("title"), "movlist", items(r, list));
    }

    JSONObject person(String stfid) {
        JSONObject p = staff.get(stfid);
        if (p == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "影人不存在");
        }
        return p;
    }

    /** StaffDetailModel. */
    JSONObject staffDetail(String stfid, Request r) {
        JSONObject p = person(stfid);
        return Lists.obj("name_chs", p.getString("name_chs"), "name_en", p.getString("name_en"),
                "cover", r.url(p.getString("staff_img")), "summary", p.getString("summary"));
    }

    /** ActorDetailModel: profile, works, stills (their movies' covers) and people they worked with. */
    JSONObject actorDetail(String stfid, Request r) {
        JSONArray products = new JSONArray();
        JSONArray stills = new JSONArray();
        Map<String, JSONObject> partners = new LinkedHashMap<>();
        for (JSONObject m : staffMovies(stfid)) {
            String mid = m.getString("mid");
            products.add(Lists.obj("mid", mid, "vcover", r.url("/img/v" + mid + ".png"), "hcover", r.url("/img/h" + mid + ".png")));
            stills.add(r.url("/img/h" + mid + ".png"));
            for (Object o : roles(m, r)) {
                JSONObject role = (JSONObject) o;
                if (!stfid.equals(role.getString("stfid"))) {
                    partners.putIfAbsent(role.getString("stfid"), role);
                }
            }
        }
        return Lists.obj("staff_detail", staffDetail(stfid, r), "products", products, "stills", stills,
                "relavant", new JSONArray(new ArrayList<>(partners.values())));
    }

    /** MovieListDetailItemModel. */
    JSONObject detailItem(JSONObject m, Request r) {
        String mid = m.getString("mid");
        StringBuilder director = new StringBuilder();
        StringBuilder actors = new StringBuilder();
        for (Object o : m.getJSONArray("staff")) {
            JSONObject s = (JSONObject) o;
            StringBuilder b = "1".equals(s.getString("roleid")) ? director : actors;
            b.append(b.length() > 0 ? " / " : "").append(person(s.getString("stfid")).getString("name_chs"));
        }
        JSONArray tagList = new JSONArray();
        for (Object t : m.getJSONArray("tags")) {
            tagList.add(tagJson((String) t, r));
        }
        return Lists.obj("mid", mid, "name_chs", m.getString("name_chs"), "name_en", "", "cover", r.url("/img/h" + mid + ".png"),
                "vcover", r.url("/img/v" + mid + ".png"), "summary", m.getString("summary"),
                "director", director.toString(), "actors", actors.toString(), "tags", tagList, "staff", roles(m, r));
    }

    // ---- search extras ----

    static JSONArray keywords(List<JSONObject> list) {
        JSONArray a = new JSONArray();
        for (JSONObject m : list) {
            a.add(Lists.obj("keyword", m.getString("name_chs")));
        }
        return a;
    }

    /** SearchResultListModel: matches for the keyword, or the hottest when none; hasReport 1 when none matched. */
    private Object recomResults(Request r) {
        String word = r.get("keyword");
        List<JSONObject> found = word.isEmpty() ? new ArrayList<>() : filter(m -> matches(m, 0, word));
        return Lists.obj("recom", results(r, found.isEmpty() ? hottest(6) : found),
                "hasReport", found.isEmpty() ? "1" : "0");
    }

    /** Small builders for ordered JSON. */
    static final class Lists {
        static JSONObject obj(Object... kv) {
            JSONObject o = new JSONObject(true);
            for (int i = 0; i < kv.length; i += 2) {
                o.put((String) kv[i], kv[i + 1]);
            }
            return o;
        }

        static List<Object> of(Object... items) {
            List<Object> l = new ArrayList<>();
            for (Object i : items) {
                l.add(i);
            }
            return l;
        }
    }
}
