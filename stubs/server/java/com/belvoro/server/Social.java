package com.belvoro.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvoro.server.Accounts.User;
import com.belvoro.server.ApiServer.ApiError;
import com.belvoro.server.ApiServer.Request;
import com.belvoro.server.Catalogue.Lists;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What people do with the movies, kept in memory: praise and trample, favourites and movie lists
 * (the catalogue's public lists and the ones users make), watch progress and history, comments,
 * messages, searches, wishes, trailer thumbs and shares.
 * <p>
 * A user's favourites are their default list. A list is {favid, cuid (owner uid, "0" for the
 * catalogue's), nick, subject, cover, mids, is_default}.
 */
public class Social {

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Map<String, JSONObject> lists = new LinkedHashMap<>();
    private int nextList = 101;
    /** The catalogue's comments and the ones posted, each with a cid. */
    private final List<JSONObject> comments = new ArrayList<>();
    private final Map<String, Integer> thumbs = new HashMap<>();
    /** Titles users asked for (wannaSee), oldest first. */
    private final List<String> wishes = new ArrayList<>();

    Social(Catalogue catalogue, Accounts accounts) {
        this.catalogue = catalogue;
        this.accounts = accounts;
        for (Object o : catalogue.data().getJSONArray("lists")) {
            JSONObject l = (JSONObject) o;
            JSONObject list = Lists.obj("favid", l.getString("favid"), "cuid", "0", "nick", l.getString("owner"),
                    "image", "/img/owner" + l.getString("favid") + ".png", "subject", l.getString("subject"),
                    "cover", "", "mids", new ArrayList<>(l.getJSONArray("mids").toJavaList(String.class)), "is_default", "0");
            lists.put(list.getString("favid"), list);
        }
        int n = 1;
        for (Object o : catalogue.data().getJSONArray("comments")) {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            c.put("cid", "k" + n++);
            comments.add(c);
        }
    }

    void register(ApiServer s) {
        s.route("movlib/fav/likeMovie", this::praise);
        s.route("movlib/movie/like", this::like);
        s.route("movlib/movie/getMidsLike", this::midsLike);
        s.route("movlib/fav/addMov", r -> moveMovies(r, true));
        s.route("movlib/fav/rmMov", r -> moveMovies(r, false));
        s.route("movlib/fav/movlist", this::favouriteMovies);
        s.route("movlib/fav/favlist", this::listsOfUser);
        s.route("movlib/fav/createfav", this::createList);
        s.route("movlib/fav/collectFav", this::collectList);
        s.route("movlib/fav/likeFav", this::collectList);
        s.route("movlib/fav/modifyName", this::renameList);
        s.route("movlib/fav/modifyCover", this::coverList);
        s.route("movlib/fav/favInfo", r -> listMovies(list(r.need("favid")), r));
        s.route("movlib/movlist/getFavFileListV2", this::listDetail);
        s.route("movlib/movlist/getFavFileList", this::listDetailOld);
        s.route("movlib/movlist/allV2", this::allLists);
        s.route("movlib/movlist/index", r -> Lists.obj("banner", catalogue.banners(r), "fav_list", listCards(r)));
        s.route("movlib/movie/progress", this::progress);
        s.route("movlib/movie/finish", this::finish);
        s.route("movlib/movie/movhis", this::history);
        s.route("movlib/movie/movHisRm", this::removeHistory);
        s.route("movlib/movie/uploadMovHis", this::uploadHistory);
        s.route("movlib/movie/critic", r -> commentsJson(critics(r.need("mid"), true), r));
        s.route("movlib/movie/comment", this::postComment);
        s.route("movlib/critic/allHotCritics", r -> paged("critics", commentsJson(hot(c -> c.getIntValue("critic") == 1), r), r));
        s.route("movlib/critic/allHotCriticsV2", this::commentHome);
        s.route("movlib/critic/movieCriticInfo", this::movieCritics);
        s.route("movlib/critic/movieCriticInfoV2", this::movieComments);
        s.route("movlib/critic/talktogether", this::audience);
        s.route("movlib/critic/criticlike", this::likeComment);
        s.route("movlib/critic/commonlike", this::likeComment);
        s.route("movlib/staff/detail", this::staff);
        s.route("belvoro/account/getAllMessage", this::messages);
        s.route("belvoro/user/readMsg", this::readMessages);
        s.route("belvoro/account/delUserMessage", this::deleteMessage);
        s.route("belvoro/Account/getPushMovieNum", this::pushNum);
        s.route("movlib/search/searchList", r -> new JSONArray(new ArrayList<>(accounts.needUser(r).searches)));
        s.route("movlib/search/wannaSee", this::wannaSee);
        s.route("movlib/search/addMovieAppointment", this::appointment);
        s.route("movlib/video/thumbUp", this::thumbUp);
        s.route("belvoro/user/shareMovie", this::share);
        s.route("belvoro/user/userShareData", this::shareData);
        s.route("belvoro/configure/getShareTemplate", this::shareTemplates);
        s.route("movlib/movie/download", this::download);
        s.route("belvoro/user/getDownloadNum", this::downloadNum);
    }

    // ---- state the catalogue's views read ----

    /** The signed-in user, or null when the request has no valid token (public pages ignore a stale one). */
    User optUser(Request r) {
        try {
            return accounts.user(r);
        } catch (ApiError e) {
            return null;
        }
    }

    /** 0 praised, 1 trampled, 2 neither. */
    synchronized int praiseOf(Request r, String mid) {
        User u = optUser(r);
        return u == null ? 2 : u.praise.getOrDefault(mid, 2);
    }

    synchronized boolean inFavourites(Request r, String mid) {
        User u = optUser(r);
        return u != null && favourites(u).contains(mid);
    }

    synchronized int progressOf(Request r, String vid) {
        User u = optUser(r);
        return u == null ? 0 : u.progress.getOrDefault(vid, 0);
    }

    synchronized int thumbCount(String vid) {
        return thumbs.getOrDefault(vid, 0);
    }

    synchronized boolean thumbed(Request r, String vid) {
        User u = optUser(r);
        return u != null && u.thumbs.contains(vid);
    }

    synchronized void rememberSearch(Request r, String word) {
        User u = optUser(r);
        if (u != null) {
            u.searches.remove(word);
            u.searches.add(0, word);
        }
    }

    /** For tests: the titles asked for with wannaSee. */
    public synchronized List<String> wishes() {
        return new ArrayList<>(wishes);
    }

    // ---- praise ----

    /** typeid 0 praise, 1 trample, 2 clear. */
    private synchronized Object praise(Request r) {
        User u = accounts.needUser(r);
        String mid = catalogue.movie(r.need("mid")).getString("mid");
        int type = r.getInt("typeid", -1);
        if (type < 0 || type > 2) {
            throw new ApiError(ApiServer.ERR_PARAM, "参数错误");
        }
        if (type == 2) {
            u.praise.remove(mid);
        } else {
            u.praise.put(mid, type);
        }
        return Accounts.status(1);
    }

    /** type 1 praise, 2 clear. */
    private synchronized Object like(Request r) {
        User u = accounts.needUser(r);
        String mid = catalogue.movie(r.need("mid")).getString("mid");
        if (r.getInt("type", 1) == 1) {
            u.praise.put(mid, 0);
        } else {
            u.praise.remove(mid);
        }
        return Accounts.status(1);
    }

    /** With mids (a JSON array): [is_praise, is_mov] per movie; without: the favourite mids. */
    private synchronized Object midsLike(Request r) {
        User u = accounts.needUser(r);
        if (r.get("mids").isEmpty()) {
            return Lists.obj("mids", new JSONArray(new ArrayList<>(favourites(u))));
        }
        JSONArray out = new JSONArray();
        for (String mid : mids(r.get("mids"))) {
            out.add(Lists.of(u.praise.getOrDefault(mid, 2), favourites(u).contains(mid) ? 1 : 2));
        }
        return out;
    }

    // ---- favourites and lists ----

    static List<String> mids(String raw) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(raw);
        while (m.find()) {
            out.add(m.group());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> midsOf(JSONObject list) {
        return (List<String>) list.get("mids");
    }

    JSONObject list(String favid) {
        JSONObject l = lists.get(favid);
        if (l == null) {
            throw new ApiError(ApiServer.ERR_PARAM, "片单不存在");
        }
        return l;
    }

    private JSONObject defaultList(User u) {
        if (u.defaultList == null) {
            u.defaultList = newList(u, "我的片单", "1").getString("favid");
        }
        return lists.get(u.defaultList);
    }

    private List<String> favourites(User u) {
        return midsOf(defaultList(u));
    }

    private JSONObject newList(User u, String subject, String isDefault) {
        JSONObject l = Lists.obj("favid", String.valueOf(nextList++), "cuid", u.uid, "nick", u.nick, "image", u.image,
                "subject", subject, "cover", "", "mids", new ArrayList<String>(), "is_default", isDefault);
        lists.put(l.getString("favid"), l);
        return l;
    }

    /** The list a typeid names: 2 the favourites, 1 the user's own list favid. */
    private JSONObject target(User u, Request r) {
        if (r.getInt("typeid", 2) != 1) {
            return defaultList(u);
        }
        JSONObject l = list(r.need("favid"));
        if (!u.uid.equals(l.getString("cuid"))) {
            throw new ApiError(ApiServer.ERR_PARAM, "只能修改自己的片单");
        }
        return l;
    }

    private synchronized Object moveMovies(Request r, boolean add) {
        User u = accounts.needUser(r);
        List<String> into = midsOf(target(u, r));
        List<String> given = mids(r.need("mid"));
        for (String mid : given) {
            catalogue.movie(mid);
            into.remove(mid);
            if (add) {
                into.add(0, mid);
            }
        }
        return Accounts.status(1);
    }

    private synchronized Object favouriteMovies(Request r) {
        User u = accounts.needUser(r);
        return Catalogue.page(listMovies(defaultList(u), r), r, 20);
    }

    /** MovieListItemModel per movie of a list. */
    JSONArray listMovies(JSONObject list, Request r) {
        JSONArray a = new JSONArray();
        for (String mid : midsOf(list)) {
            a.add(catalogue.item(catalogue.movie(mid), r));
        }
        return a;
    }

    /** MineCollectListItem. */
    JSONObject card(JSONObject l, Request r) {
        List<String> mids = midsOf(l);
        String cover = !l.getString("cover").isEmpty() ? l.getString("cover")
                : mids.isEmpty() ? "/img/list_empty.png" : "/img/v" + mids.get(0) + ".png";
        User owner = accounts.byUid(l.getString("cuid"));
        return Lists.obj("favid", l.getString("favid"), "cuid", l.getString("cuid"), "subject", l.getString("subject"),
                "cover", r.url(cover), "nick", owner != null ? owner.nick : l.getString("nick"),
                "image", r.url(owner != null ? owner.image : l.getString("image")), "num", mids.size(),
                "is_default", l.getString("is_default"));
    }

    /** The catalogue's public lists as cards. */
    synchronized JSONArray publicLists(Request r) {
        JSONArray a = new JSONArray();
        for (JSONObject l : lists.values()) {
            if ("0".equals(l.getString("cuid"))) {
                a.add(card(l, r));
            }
        }
        return a;
    }

    /** position 2: the user's own lists (the favourites first); 1: those and the lists they collected. */
    private synchronized Object listsOfUser(Request r) {
        User u = accounts.needUser(r);
        JSONArray a = new JSONArray();
        a.add(card(defaultList(u), r));
        for (JSONObject l : lists.values()) {
            if (u.uid.equals(l.getString("cuid")) && !"1".equals(l.getString("is_default"))) {
                a.add(card(l, r));
            }
        }
        if (r.getInt("position", 1) == 1) {
            for (String favid : u.collected) {
                if (lists.containsKey(favid)) {
                    a.add(card(lists.get(favid), r));
                }
            }
        }
        return a;
    }

    /** A new own list named favname, holding mid when given. */
    private synchronized Object createList(Request r) {
        User u = accounts.needUser(r);
        String name = r.need("favname");
        JSONObject l = newList(u, name, "0");
        if (!r.get("mid").isEmpty()) {
            midsOf(l).add(catalogue.movie(r.get("mid")).getString("mid"));
        }
        return card(l, r);
    }

    /** typeid 1 collects someone's list; 2 drops it (deletes it when it is the user's own). */
    private synchronized Object collectList(Request r) {
        User u = accounts.needUser(r);
        JSONObject l = list(r.need("favid"));
        boolean own = u.uid.equals(l.getString("cuid"));
        if (r.getInt("typeid", 1) == 1) {
            if (own) {
                throw new ApiError(ApiServer.ERR_PARAM, "不能收藏自己的片单");
            }
            u.collected.add(l.getString("favid"));
        } else if (own) {
            if ("1".equals(l.getString("is_default"))) {
                throw new ApiError(ApiServer.ERR_PARAM, "默认片单不能删除");
            }
            lists.remove(l.getString("favid"));
        } else {
            u.collected.remove(l.getString("favid"));
        }
        return Accounts.status(1);
    }

    private synchronized Object renameList(Request r) {
        User u = accounts.needUser(r);
        r.params.put("typeid", "1");
        JSONObject l = target(u, r);
        l.put("subject", r.need("subject"));
        return Accounts.status(1);
    }

    /** cover: an uploaded image's path, or fid of one. */
    private synchronized Object coverList(Request r) {
        User u = accounts.needUser(r);
        r.params.put("typeid", "1");
        JSONObject l = target(u, r);
        String fid = r.get("fid");
        l.put("cover", !fid.isEmpty() ? "/img/up" + fid + ".png" : r.need("cover"));
        return Accounts.status(1);
    }

    private synchronized Object listDetail(Request r) {
        JSONObject l = list(r.need("favid"));
        return Lists.obj("favinfo", card(l, r), "mlist", listMovies(l, r));
    }

    /** MovieListDetailModel: the list, its movies and up to three other public lists. */
    private synchronized Object listDetailOld(Request r) {
        JSONObject l = list(r.need("favid"));
        JSONArray others = new JSONArray();
        for (Object o : publicLists(r)) {
            if (!l.getString("favid").equals(((JSONObject) o).getString("favid")) && others.size() < 3) {
                others.add(o);
            }
        }
        return Lists.obj("fav_info", card(l, r), "movie_list", listMovies(l, r), "random_list", others);
    }

    /** MovieListItem cards of the public lists. */
    private JSONArray listCards(Request r) {
        JSONArray a = new JSONArray();
        for (JSONObject l : lists.values()) {
            if (!"0".equals(l.getString("cuid"))) {
                continue;
            }
            JSONArray movies = new JSONArray();
            for (String mid : midsOf(l)) {
                movies.add(Lists.obj("mid", mid, "name_chs", catalogue.movie(mid).getString("name_chs"),
                        "cover", r.url("/img/v" + mid + ".png")));
            }
            a.add(Lists.obj("favid", l.getString("favid"), "subject", l.getString("subject"),
                    "cover", card(l, r).getString("cover"), "movlist", movies));
        }
        return a;
    }

    private synchronized Object allLists(Request r) {
        JSONObject page = Catalogue.page(listCards(r), r, 10);
        return Lists.obj("fav_list", page.get("list"), "paging", page.get("paging"));
    }

    // ---- progress and history ----

    private synchronized Object progress(Request r) {
        User u = accounts.needUser(r);
        String vid = r.need("vid");
        JSONObject m = catalogue.movieOfVideo(vid);
        if (m == null || !m.getString("mid").equals(r.get("mid"))) {
            throw new ApiError(-3001, "该视频已下架");
        }
        int sec = Math.max(0, Math.min(catalogue.sec(m), r.getInt("sec", 0)));
        u.progress.put(vid, sec);
        watched(u, m.getString("mid"), vid);
        return Accounts.status(1);
    }

    private synchronized Object finish(Request r) {
        User u = accounts.needUser(r);
        String vid = r.need("vid");
        JSONObject m = catalogue.movieOfVideo(vid);
        if (m == null) {
            throw new ApiError(-3001, "该视频已下架");
        }
        u.progress.put(vid, catalogue.sec(m));
        watched(u, m.getString("mid"), vid);
        return Accounts.status(1);
    }

    private static void watched(User u, String mid, String vid) {
        u.history.remove(mid);
        u.history.put(mid, Lists.obj("vid", vid, "time", Accounts.now()));
    }

    /** Newest first; type 1 leaves out what was watched to the end. Items fit MovieListItemModel and WatchRecordModel. */
    private synchronized Object history(Request r) {
        User u = accounts.needUser(r);
        List<String> mids = new ArrayList<>(u.history.keySet());
        java.util.Collections.reverse(mids);
        JSONArray all = new JSONArray();
        for (String mid : mids) {
            JSONObject m = catalogue.movie(mid);
            JSONObject h = u.history.get(mid);
            String vid = h.getString("vid");
            int total = catalogue.sec(m);
            int at = u.progress.getOrDefault(vid, 0);
            int tail = Math.max(0, total - 60);
            if (r.getInt("type", 2) == 1 && at >= tail) {
                continue;
            }
            int n = Integer.parseInt(vid.substring(vid.length() - 2));
            JSONObject o = catalogue.item(m, r);
            o.put("vid", vid);
            o.put("mname", m.getString("name_chs"));
            o.put("subject", m.getIntValue("typeid") == 2 ? m.getString("name_chs") + " 第" + n + "集" : m.getString("name_chs"));
            o.put("episode", String.valueOf(m.getIntValue("typeid") == 2 ? n : 1));
            o.put("sec", total);
            o.put("duration", at);
            o.put("tail", tail);
            o.put("look_over", at >= tail ? 1 : 0);
            o.put("modify_at", h.getString("time"));
            all.add(o);
        }
        return Catalogue.page(all, r, 20);
    }

    /** list: JSON array of {mid, vid, typeid}; a mid alone removes the movie's record. */
    private synchronized Object removeHistory(Request r) {
        User u = accounts.needUser(r);
        JSONArray list = JSON.parseArray(r.need("list"));
        for (Object o : list) {
            JSONObject x = (JSONObject) o;
            JSONObject h = u.history.get(x.getString("mid"));
            if (h != null && (x.getString("vid") == null || x.getString("vid").isEmpty()
                    || x.getString("vid").equals(h.getString("vid")) || x.getIntValue("typeid") == 2)) {
                u.history.remove(x.getString("mid"));
            }
        }
        return Accounts.status(1);
    }

    /** list: JSON array of {mid, vid, duration (s), time}, watched offline. */
    private synchronized Object uploadHistory(Request r) {
        User u = accounts.needUser(r);
        for (Object o : JSON.parseArray(r.need("list"))) {
            JSONObject x = (JSONObject) o;
            JSONObject m = catalogue.movieOfVideo(x.getString("vid"));
            if (m != null) {
                u.progress.put(x.getString("vid"), Math.min(catalogue.sec(m), x.getIntValue("duration")));
                watched(u, m.getString("mid"), x.getString("vid"));
            }
        }
        return Accounts.status(1);
    }

    // ---- comments ----

    private List<JSONObject> hot(java.util.function.Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : comments) {
            if (p.test(c)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("point")).reversed()
                .thenComparing(Comparator.comparing((JSONObject c) -> c.getString("at")).reversed()));
        return out;
    }

    /** A movie's critic (critic=1) or audience comments, hottest first. */
    private synchronized List<JSONObject> critics(String mid, boolean critic) {
        catalogue.movie(mid);
        return hot(c -> mid.equals(c.getString("mid")) && c.getIntValue("critic") == (critic ? 1 : 0));
    }

    /** CommentModel list. */
    JSONArray commentsJson(List<JSONObject> list, Request r) {
        JSONArray a = new JSONArray();
        for (JSONObject c : list) {
            String avatar = c.containsKey("avatar") ? c.getString("avatar")
                    : "/img/nick" + (c.getString("nick").hashCode() & 0xffff) + ".png";
            a.add(Lists.obj("cid", c.getString("cid"), "nick", c.getString("nick"), "avatar", r.url(avatar),
                    "content", c.getString("text"), "create_at", c.getString("at"), "point", c.getIntValue("point")));
        }
        return a;
    }

    /** {key: one page of the list, paging}. */
    static JSONObject paged(String key, JSONArray all, Request r) {
        JSONObject page = Catalogue.page(all, r, 10);
        return Lists.obj(key, page.get("list"), "paging", page.get("paging"));
    }

    /** An audience comment by the user: mid, content, point (1-10). */
    private synchronized Object postComment(Request r) {
        User u = accounts.needUser(r);
        String mid = catalogue.movie(r.need("mid")).getString("mid");
        String text = r.need("content");
        JSONObject c = Lists.obj("mid", mid, "nick", u.nick, "critic", 0,
                "point", Math.max(1, Math.min(10, r.getInt("point", 8))), "at", Accounts.now(), "text", text,
                "cid", "p" + (comments.size() + 1), "avatar", u.image, "uid", u.uid);
        comments.add(c);
        return Accounts.status(1);
    }

    /** Toggles the user's like of a comment: status 1 liked, 0 unliked. */
    private synchronized Object likeComment(Request r) {
        User u = accounts.needUser(r);
        String cid = r.need("cid");
        if (comments.stream().noneMatch(c -> cid.equals(c.getString("cid")))) {
            throw new ApiError(ApiServer.ERR_PARAM, "评论不存在");
        }
        boolean liked = u.likedComments.add(cid) || !u.likedComments.remove(cid);
        return Accounts.status(liked ? 1 : 0);
    }

    /** CommentHomeModel: banners, movies with comments, top critic comments and the most discussed movie. */
    private synchronized Object commentHome(Request r) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JSONObject c : hot(c -> true)) {
            count.merge(c.getString("mid"), 1, Integer::sum);
        }
        List<String> mids = new ArrayList<>(count.keySet());
        mids.sort(Comparator.comparingInt((String mid) -> count.get(mid)).reversed());
        List<JSONObject> movies = new ArrayList<>();
        for (String mid : mids) {
            movies.add(catalogue.movie(mid));
        }
        JSONObject top = movies.get(0);
        String mid = top.getString("mid");
        JSONArray related = catalogue.related(top, r);
        JSONObject topList = Lists.obj("id", mid, "cover", r.url("/img/h" + mid + ".png"),
                "title", top.getString("name_chs"), "comment", critics(mid, true).isEmpty() ? top.getString("summary")
                        : critics(mid, true).get(0).getString("text"),
                "movie_stf_arr", catalogue.roles(top, r), "recom_stf_arr", related.isEmpty() ? new JSONArray()
                        : catalogue.roles(catalogue.movie(related.getJSONObject(0).getString("mid")), r));
        List<JSONObject> best = hot(c -> c.getIntValue("critic") == 1);
        return Lists.obj("banner", catalogue.banners(r), "recoms", catalogue.items(r, movies),
                "critics", commentsJson(best.subList(0, Math.min(5, best.size())), r), "top_recom_list", topList);
    }

    /** CommentHotDetailModel: a movie's critic comments, paged. */
    private Object movieCritics(Request r) {
        String mid = r.need("mid");
        JSONObject o = paged("critics", commentsJson(critics(mid, true), r), r);
        o.put("cover", r.url("/img/h" + catalogue.movie(mid).getString("mid") + ".png"));
        return o;
    }

    /** MovieCommentListModel: the movie, all its critic comments and a page of audience ones. */
    private Object movieComments(Request r) {
        JSONObject m = catalogue.movie(r.need("mid"));
        JSONObject page = Catalogue.page(commentsJson(critics(m.getString("mid"), false), r), r, 10);
        return Lists.obj("movie", catalogue.detailItem(m, r), "critic_list", commentsJson(critics(m.getString("mid"), true), r),
                "critic_com_list", page.get("list"), "paging", page.get("paging"));
    }

    /** CommentAudienceModel: the movie and a page of its audience comments. */
    private Object audience(Request r) {
        JSONObject m = catalogue.movie(r.need("mid"));
        JSONObject o = paged("critics", commentsJson(critics(m.getString("mid"), false), r), r);
        o.put("movies", catalogue.detailItem(m, r));
        return o;
    }

    /** flag 2: CommentPersonDetailModel (their movies and the critics' comments on them); else ActorDetailModel. */
    private synchronized Object staff(Request r) {
        String stfid = r.need("stfid");
        if (r.getInt("flag", 1) != 2) {
            return catalogue.actorDetail(stfid, r);
        }
        List<JSONObject> movies = catalogue.staffMovies(stfid);
        List<String> mids = new ArrayList<>();
        movies.forEach(m -> mids.add(m.getString("mid")));
        JSONObject o = paged("critics", commentsJson(hot(c -> c.getIntValue("critic") == 1
                && mids.contains(c.getString("mid"))), r), r);
        o.put("staff_detail", catalogue.staffDetail(stfid, r));
        o.put("movies", catalogue.items(r, movies));
        return o;
    }

    // ---- messages: cate 2 system, 3 recommend ----

    private static String cate(Request r) {
        return "3".equals(r.get("cate")) ? "recommend" : "system";
    }

    private List<JSONObject> messagesOf(User u, String cate) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : u.messages) {
            if (cate.equals(m.getString("cate"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JSONObject m) -> m.getString("create_at")).reversed());
        return out;
    }

    private synchronized Object messages(Request r) {
        User u = accounts.needUser(r);
        String cate = cate(r);
        JSONArray a = new JSONArray();
        for (JSONObject m : messagesOf(u, cate)) {
            if ("system".equals(cate)) {
                a.add(Lists.obj("aid", m.getString("aid"), "content", m.getString("content"),
                        "create_at", m.getString("create_at"), "h5_url", r.url(m.getString("h5"))));
            } else {
                String img = m.containsKey("mid") ? "/img/h" + m.getString("mid") + ".png" : "/img/msg" + m.getString("aid") + ".png";
                a.add(Lists.obj("aid", m.getString("aid"), "type", m.getIntValue("type"), "mid", m.getString("mid"),
                        "ntid", m.getString("ntid"), "app_url", m.containsKey("url") ? r.url(m.getString("url")) : "",
                        "title", m.getString("title"), "content", m.getString("content"), "img", r.url(img),
                        "create_at", m.getString("create_at")));
            }
        }
        JSONObject out = "system".equals(cate) ? Lists.obj("mess_unreadNum", Accounts.unread(u, cate), "mess_list", a)
                : Catalogue.page(a, r, 10);
        // the messages a reply lists are read from now on
        JSONArray listed = out.containsKey("list") ? out.getJSONArray("list") : a;
        for (JSONObject m : u.messages) {
            if (listed.stream().anyMatch(o -> m.getString("aid").equals(((JSONObject) o).getString("aid")))) {
                m.put("read", 1);
            }
        }
        return out;
    }

    /** Marks the messages of cate (2 or 3) read, or all of them without cate. */
    private synchronized Object readMessages(Request r) {
        User u = accounts.needUser(r);
        for (JSONObject m : u.messages) {
            if (r.get("cate").isEmpty() || cate(r).equals(m.getString("cate"))) {
                m.put("read", 1);
            }
        }
        return Accounts.status(1);
    }

    private synchronized Object deleteMessage(Request r) {
        User u = accounts.needUser(r);
        String aid = r.get("aid").isEmpty() ? r.need("id") : r.get("aid");
        if (!u.messages.removeIf(m -> aid.equals(m.getString("aid")))) {
            throw new ApiError(ApiServer.ERR_PARAM, "消息不存在");
        }
        return Accounts.status(1);
    }

    /** Test only: a new unread recommend message about movie mid, as a push leaves it. */
    synchronized void pushRecommend(String uid, String mid, String title) {
        User u = accounts.byUid(uid);
        JSONObject m = new JSONObject(true);
        m.put("type", 1);
        m.put("mid", mid);
        m.put("title", title);
        m.put("content", title);
        m.put("aid", uid + "-p" + u.messages.size());
        m.put("cate", "recommend");
        m.put("read", 0);
        m.put("create_at", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        u.messages.add(m);
    }

    /** Recommend messages newer than time ("yyyy-MM-dd HH:mm:ss"). */
    private synchronized Object pushNum(Request r) {
        User u = accounts.needUser(r);
        String since = r.get("time");
        int n = 0;
        for (JSONObject m : messagesOf(u, "recommend")) {
            n += m.getString("create_at").compareTo(since) > 0 ? 1 : 0;
        }
        return Lists.obj("num", n);
    }

    // ---- wishes, thumbs, shares, downloads ----

    private synchronized Object wannaSee(Request r) {
        accounts.needUser(r);
        wishes.add(r.need("name_chs"));
        return Accounts.status(1);
    }

    private synchronized Object appointment(Request r) {
        User u = accounts.needUser(r);
        u.appointments.add(catalogue.movie(r.need("mid")).getString("mid"));
        return Accounts.status(1);
    }

    /** typeid 0 thumbs a trailer up, 2 clears it. */
    private synchronized Object thumbUp(Request r) {
        User u = accounts.needUser(r);
        String vid = r.need("vid");
        if (catalogue.movieOfVideo(vid) == null) {
            throw new ApiError(-3001, "该视频已下架");
        }
        boolean up = r.getInt("typeid", 0) == 0;
        if (up ? u.thumbs.add(vid) : u.thumbs.remove(vid)) {
            thumbs.merge(vid, up ? 1 : -1, Integer::sum);
        }
        return Accounts.status(1);
    }

    private synchronized Object share(Request r) {
        User u = accounts.needUser(r);
        catalogue.movie(r.need("mid"));
        u.shares++;
        return Accounts.status(1);
    }

    /** UserShareDataModel rows from the user's own numbers. */
    private synchronized Object shareData(Request r) {
        User u = accounts.needUser(r);
        int seconds = 0;
        for (int s : u.progress.values()) {
            seconds += s;
        }
        return new JSONArray(Lists.of(Lists.obj("title", "观看影片", "num", String.valueOf(u.history.size()), "unit", "部"),
                Lists.obj("title", "观看时长", "num", String.valueOf(seconds / 3600), "unit", "小时"),
                Lists.obj("title", "分享次数", "num", String.valueOf(u.shares), "unit", "次")));
    }

    /** ShareActionInfoModel: the catalogue's templates of type (1 movie, 2 activity), their files on this server. */
    private Object shareTemplates(Request r) {
        JSONObject all = catalogue.data().getJSONObject("share_templates");
        JSONArray list = new JSONArray();
        for (Object o : all.getJSONArray("list")) {
            JSONObject t = (JSONObject) ((JSONObject) o).clone();
            if (t.getIntValue("type") == r.getInt("type", 1)) {
                t.put("placeholder_name", r.url(t.getString("placeholder_name")));
                t.put("pro_name", r.url(t.getString("pro_name")));
                list.add(t);
            }
        }
        return Lists.obj("version", all.getIntValue("version"), "list", list, "slogan", all.getJSONArray("slogan"));
    }

    /** A template file (/template/name.png): a frame in the 305x505 design space, clear where its canvas shows through. */
    byte[] templateImage(String path) throws java.io.IOException {
        for (Object o : catalogue.data().getJSONObject("share_templates").getJSONArray("list")) {
            JSONObject t = (JSONObject) o;
            if (path.equals(t.getString("placeholder_name")) || path.equals(t.getString("pro_name"))) {
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(305, 505, java.awt.image.BufferedImage.TYPE_INT_ARGB);
                int frame = 0xFF000000 | (path.hashCode() & 0x3F3F3F);
                for (int y = 0; y < 505; y++) {
                    for (int x = 0; x < 305; x++) {
                        boolean hole = x >= t.getIntValue("canvas_left") && x < t.getIntValue("canvas_left") + t.getIntValue("canvas_width")
                                && y >= t.getIntValue("canvas_top") && y < t.getIntValue("canvas_top") + t.getIntValue("canvas_height");
                        image.setRGB(x, y, hole ? 0 : frame);
                    }
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", out);
                return out.toByteArray();
            }
        }
        return null;
    }

    private synchronized Object download(Request r) {
        User u = accounts.needUser(r);
        String vid = r.need("vid");
        if (catalogue.movieOfVideo(vid) == null) {
            throw new ApiError(-3001, "该视频已下架");
        }
        u.downloads.add(vid);
        return Accounts.status(1);
    }

    /** Downloaded videos not played yet. */
    private synchronized Object downloadNum(Request r) {
        User u = accounts.needUser(r);
        int n = 0;
        for (String vid : u.downloads) {
            n += u.progress.containsKey(vid) ? 0 : 1;
        }
        return Lists.obj("unlook", n);
    }
}
