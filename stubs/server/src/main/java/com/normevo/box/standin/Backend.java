package com.normevo.box.standin;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the box and SDK back end: the in-memory state (seeded from standin/data.json) and
 * the rule of every endpoint. One instance serves both APIs; the server holds its lock per call.
 * Views are built in the shapes the app's beans read (Moshi for the box, Gson for the SDK).
 */
final class Backend {
    static final int PAGE_SIZE = 10;

    /** An answer with a status other than 0 (the box's NetConfig.ERROR_CODE, or 1 = COMMON). */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** Who is calling: the session, user, app and version the client sent. */
    static final class Caller {
        String session;
        Long user;
        long app;
        long version;
    }

    /** An uploaded file (single upload, assembled chunks or the SDK's upload). */
    static final class Upload {
        long id;
        String name, type;
        byte[] bytes;
        int w, h;
    }

    /** A multipart file part. */
    static final class FilePart {
        final String filename;
        final byte[] bytes;

        FilePart(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final Map<String, Object> data;
    /** APKs by file name under download/app/: "<app>.apk" (seeded), "<app>_<versionCode>.apk" (made when an update is offered). */
    final Map<String, byte[]> apks = new ConcurrentHashMap<>();
    final Map<Long, Upload> uploads = new HashMap<>();
    private final Map<String, byte[][]> chunks = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Set<String> revoked = new HashSet<>();
    private final List<Map<String, Object>> codes = new ArrayList<>(), orders = new ArrayList<>(),
            rewards = new ArrayList<>(), ruseRewards = new ArrayList<>(), myGames = new ArrayList<>();
    private final Set<String> usedGiftCodes = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 100000;
    int statistics;
    /** Test hook: code requests answer without the code, as when it goes out by SMS only. */
    volatile boolean codesBySmsOnly;
    final String unionBase, sdkBase;

    // per call
    private Map<String, Object> me;
    private boolean meRevoked;
    private Caller caller;
    private List<Object> alert;

    Backend(Map<String, Object> data, String unionBase, String sdkBase) {
        this.data = data;
        this.unionBase = unionBase;
        this.sdkBase = sdkBase;
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static long num(Object o, long def) {
        if (o instanceof Number) return ((Number) o).longValue();
        if (o instanceof String) {
            try {
                return Long.parseLong(((String) o).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }

    static boolean flag(Object o) {
        if (o instanceof Boolean) return (Boolean) o;
        if (o instanceof Number) return ((Number) o).longValue() != 0;
        return o != null && ("true".equals(o) || "1".equals(o));
    }

    static String str(Object o) {
        return o == null ? null : o.toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, long id) {
        for (Map<String, Object> e : list) if (num(e.get("id"), -1) == id) return e;
        return null;
    }

    private Map<String, Object> find(String table, long id, String what) {
        Map<String, Object> e = byId(table(table), id);
        if (e == null) throw new Fail(1, what + " not found");
        return e;
    }

    private static <T> List<T> page(List<T> all, Object page) {
        int p = (int) Math.max(1, num(page, 1));
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static boolean containsId(Object list, long id) {
        for (Object o : list(list)) if (num(o, -2) == id) return true;
        return false;
    }

    private long next() {
        return ++seq;
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(Map<String, Object> body, String key) {
        String v = str(body.get(key));
        if (v == null || v.trim().isEmpty()) throw new Fail(1, key + " is required");
        return v.trim();
    }

    // ---------------------------------------------------------------- sessions

    private Map<String, Object> need() {
        if (me != null) return me;
        throw meRevoked ? new Fail(401, "session revoked") : new Fail(403, "login required");
    }

    private Map<String, Object> login(Map<String, Object> user) {
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(session, num(user.get("id"), 0));
        Map<String, Object> v = userView(user, true);
        v.put("session", session);
        return v;
    }

    private void logout() {
        if (caller.session != null && sessions.remove(caller.session) != null) revoked.add(caller.session);
    }

    private Map<String, Object> userByName(String username) {
        for (Map<String, Object> u : table("users")) if (username.equals(u.get("username"))) return u;
        return null;
    }

    private Map<String, Object> userByMobile(String mobile) {
        for (Map<String, Object> u : table("users")) if (mobile.equals(u.get("mobile"))) return u;
        return null;
    }

    private Map<String, Object> newUser(String username, String password, String mobile) {
        Map<String, Object> u = m("id", next(), "username", username, "password", password, "mobile", mobile,
                "nickname", username, "avatar", "", "registerAt", now(), "identityVerified", 0L, "wallet", new LinkedHashMap<>(),
                "follows", new ArrayList<>(), "boards", new ArrayList<>(), "isTempUsername", mobile != null && password == null);
        table("users").add(u);
        fire(u, "user:new");
        return u;
    }

    /** Issues a verification code for a mobile; the response returns it (the stand-in sends no SMS). */
    private Map<String, Object> issueCode(String mobile, String purpose, Long userId) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "invalid mobile number");
        Map<String, Object> c = m("id", next(), "mobile", mobile, "code", str(data.get("smsCode")),
                "purpose", purpose, "user", userId, "used", false);
        codes.add(c);
        return m("id", c.get("id"), "mobile", mobile, "code", codesBySmsOnly ? null : c.get("code"));
    }

    private void checkCode(Object id, String mobile, Object code, String purpose) {
        for (Map<String, Object> c : codes) {
            if (num(c.get("id"), -1) == num(id, -2) && purpose.equals(c.get("purpose")) && !flag(c.get("used"))
                    && c.get("mobile").equals(mobile) && c.get("code").equals(str(code))) {
                c.put("used", true);
                return;
            }
        }
        throw new Fail(1, "wrong verification code");
    }

    // ---------------------------------------------------------------- views

    private long walletAmount(Map<String, Object> u, long walletId) {
        return num(map(u.get("wallet")).get(String.valueOf(walletId)), 0);
    }

    private void credit(Map<String, Object> u, long walletId, long amount) {
        Map<String, Object> w = map(u.get("wallet"));
        w.put(String.valueOf(walletId), walletAmount(u, walletId) + amount);
        u.put("wallet", w);
    }

    private Map<String, Object> walletView(long walletId, Map<String, Object> holder) {
        Map<String, Object> w = find("wallets", walletId, "wallet");
        Map<String, Object> v = new LinkedHashMap<>(w);
        if (holder != null) v.put("walletUser", m("amount", walletAmount(holder, walletId)));
        return v;
    }

    private Map<String, Object> userView(Map<String, Object> u, boolean full) {
        long id = num(u.get("id"), 0);
        Map<String, Object> v = m("id", id, "username", u.get("username"), "nickname", u.get("nickname"),
                "avatar", u.get("avatar") == null ? "" : u.get("avatar"), "sex", num(u.get("sex"), 0), "registerAt", u.get("registerAt"),
                "isVisitor", false, "isForbidden", flag(u.get("isForbidden")), "isTempUsername", flag(u.get("isTempUsername")),
                "identityVerified", num(u.get("identityVerified"), 0),
                "followUserCount", (long) list(u.get("follows")).size(),
                "followByCount", table("users").stream().filter(o -> containsId(o.get("follows"), id)).count(),
                "followForumBoardCount", (long) list(u.get("boards")).size(),
                "forumBoardThreadLikeCount", table("likes").stream().filter(l -> num(l.get("user"), 0) == id).count(),
                "forumBoardThreadLikedByCount", table("likes").stream()
                        .filter(l -> num(map(byId(table("threads"), num(l.get("thread"), 0))).get("user"), 0) == id).count());
        if (full) {
            v.put("mobile", u.get("mobile"));
            v.put("isBindMobile", u.get("mobile") != null);
            v.put("birthday", u.get("birthday"));
            v.put("identityName", u.get("identityName"));
            v.put("identityNo", u.get("identityNo"));
            List<Object> wallets = new ArrayList<>();
            for (Map<String, Object> w : table("wallets")) wallets.add(walletView(num(w.get("id"), 0), u));
            v.put("wallet", wallets);
            List<Map<String, Object>> mine = rewards.stream().filter(r -> num(r.get("user"), 0) == id).collect(Collectors.toList());
            long received = mine.stream().filter(r -> flag(r.get("isReceived"))).count();
            v.put("missionUserLoopTaskRewardCount", (long) mine.size());
            v.put("missionUserLoopTaskRewardReceivedCount", received);
            v.put("missionUserLoopTaskRewardUnreceivedCount", mine.size() - received);
        }
        return v;
    }

    private Map<String, Object> userOf(Object id) {
        return byId(table("users"), num(id, -1));
    }

    private Map<String, Object> categoryView(Map<String, Object> c) {
        List<Object> children = new ArrayList<>();
        for (Object ch : list(c.get("children"))) children.add(categoryView(map(ch)));
        return m("id", c.get("id"), "isCategory", c.get("isCategory"), "isList", c.get("isList"), "isNav", c.get("isNav"),
                "sort", c.get("sort"), "title", c.get("title"), "type", c.get("type"), "children", children);
    }

    private Map<String, Object> category(long id) {
        List<Object> queue = new ArrayList<>(table("categories"));
        while (!queue.isEmpty()) {
            Map<String, Object> c = map(queue.remove(0));
            if (num(c.get("id"), -1) == id) return c;
            queue.addAll(list(c.get("children")));
        }
        return null;
    }

    private List<String> appWords(Map<String, Object> a) {
        List<String> words = new ArrayList<>();
        for (Object t : list(a.get("tag"))) words.add(str(t));
        for (Object id : list(a.get("category"))) {
            Map<String, Object> c = category(num(id, -1));
            if (c != null) words.add(str(c.get("title")));
            // a top category (a tab of the Apps page) lists the apps of its children too
            for (Map<String, Object> top : table("categories")) {
                if (list(top.get("children")).stream().anyMatch(ch -> num(map(ch).get("id"), -1) == num(id, -1))) words.add(str(top.get("title")));
            }
        }
        return words;
    }

    private Map<String, Object> appView(Map<String, Object> a) {
        long id = num(a.get("id"), 0);
        List<Object> cats = new ArrayList<>(), tags = new ArrayList<>(), missions = new ArrayList<>();
        for (Object c : list(a.get("category"))) {
            Map<String, Object> cat = category(num(c, -1));
            if (cat != null) cats.add(categoryView(cat));
        }
        for (Object t : list(a.get("tag"))) tags.add(m("title", t));
        Set<Long> walletIds = new LinkedHashSet<>();
        for (Map<String, Object> ms : table("missions")) {
            String ev = str(ms.get("taskEvent"));
            if (ev.startsWith("app:") && ev.endsWith(":" + id)) {
                missions.add(missionView(ms, me));
                for (Object step : list(ms.get("rewards"))) for (Object r : list(step)) walletIds.add(num(map(r).get("wallet"), 0));
            }
        }
        List<Object> wallets = new ArrayList<>();
        // each coupon with the caller's holding of it (a guest holds none): the app's coupon rows read walletUser unguarded
        for (long w : walletIds) wallets.add(walletView(w, me == null ? m() : me));
        boolean android = "android".equals(a.get("type"));
        return m("id", id, "title", a.get("title"), "icon", a.get("icon"), "cover", a.get("cover"), "memo", a.get("memo"),
                "type", a.get("type"), "score", a.get("score"), "rank", a.get("rank"), "category", cats, "tag", tags,
                "android", android ? m("packageName", a.get("package"), "packageSize", (long) apks.get(id + ".apk").length,
                        "url", "download/app/" + id + ".apk") : null,
                "web", "web".equals(a.get("type")) ? m("url", unionBase + "h5/" + id + ".html") : null,
                "orientation", a.get("orientation"), "mission", missions, "wallet", wallets);
    }

    private Map<String, Object> app(Object id) {
        return find("apps", num(id, -1), "app");
    }

    private List<Map<String, Object>> listedApps() {
        return table("apps").stream().filter(a -> !Boolean.FALSE.equals(a.get("listed"))).collect(Collectors.toList());
    }

    /** Block content from the data: "app" ids become MarketInfo, a menu's numeric "tag" a CategoryInfo. */
    private Object expand(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map(o).entrySet()) {
                Object v = e.getValue();
                if (e.getKey().equals("app") && v instanceof Number) {
                    out.put("app", appView(app(v)));
                } else if (e.getKey().equals("app") && v instanceof List) {
                    List<Object> apps = new ArrayList<>();
                    for (Object id : list(v)) apps.add(appView(app(id)));
                    out.put("app", apps);
                } else if (e.getKey().equals("tag") && v instanceof Number) {
                    out.put("tag", categoryView(category(num(v, -1))));
                } else {
                    out.put(e.getKey(), expand(v));
                }
            }
            return out;
        }
        if (o instanceof List) return list(o).stream().map(this::expand).collect(Collectors.toList());
        return o;
    }

    private Map<String, Object> forumView(Map<String, Object> f, boolean withBoards) {
        long id = num(f.get("id"), 0);
        return m("id", id, "title", f.get("title"), "banner", f.get("banner"), "forumBoard", !withBoards ? null
                : table("boards").stream().filter(b -> num(b.get("forum"), 0) == id).map(this::boardView).collect(Collectors.toList()));
    }

    private List<Map<String, Object>> threadsWhere(Predicate<Map<String, Object>> p) {
        return table("threads").stream().filter(p).collect(Collectors.toList());
    }

    private long commentCount(long threadId) {
        return table("comments").stream().filter(c -> num(c.get("thread"), 0) == threadId).count();
    }

    private boolean isAdmin(Map<String, Object> board) {
        return me != null && containsId(board.get("admins"), num(me.get("id"), 0));
    }

    private Map<String, Object> boardView(Map<String, Object> b) {
        long id = num(b.get("id"), 0);
        List<Map<String, Object>> threads = threadsWhere(t -> num(t.get("board"), 0) == id);
        return m("id", id, "title", b.get("title"), "icon", b.get("icon"), "banner", b.get("banner"),
                "forumBoardThreadCount", (long) threads.size(),
                "forumBoardCommentCount", threads.stream().mapToLong(t -> commentCount(num(t.get("id"), 0))).sum(),
                "followByCount", table("users").stream().filter(u -> containsId(u.get("boards"), id)).count(),
                "isFollowed", me != null && containsId(me.get("boards"), id), "isAdmin", isAdmin(b),
                "forum", forumView(find("forums", num(b.get("forum"), 0), "forum"), false),
                "forumBoardTag", table("boardTags").stream().filter(bt -> num(bt.get("board"), 0) == id)
                        .map(this::boardTagView).collect(Collectors.toList()));
    }

    private Map<String, Object> forumTagView(long tagId) {
        Map<String, Object> t = find("forumTags", tagId, "tag");
        Set<Long> boardTags = table("boardTags").stream().filter(bt -> num(bt.get("tag"), 0) == tagId)
                .map(bt -> num(bt.get("id"), 0)).collect(Collectors.toSet());
        long count = threadsWhere(th -> list(th.get("boardTags")).stream().anyMatch(x -> boardTags.contains(num(x, 0)))).size();
        return m("id", tagId, "title", t.get("title"), "forumBoardThreadCount", count);
    }

    private Map<String, Object> boardTagView(Map<String, Object> bt) {
        long id = num(bt.get("id"), 0);
        return m("id", id, "tag", forumTagView(num(bt.get("tag"), 0)),
                "forumBoardThreadCount", (long) threadsWhere(t -> containsId(t.get("boardTags"), id)).size(),
                "isAdmin", isAdmin(find("boards", num(bt.get("board"), 0), "board")));
    }

    private Map<String, Object> threadView(Map<String, Object> t) {
        long id = num(t.get("id"), 0);
        List<Object> boardTags = new ArrayList<>(), tags = new ArrayList<>();
        for (Object btId : list(t.get("boardTags"))) {
            Map<String, Object> bt = byId(table("boardTags"), num(btId, -1));
            if (bt == null) continue;
            boardTags.add(boardTagView(bt));
            tags.add(forumTagView(num(bt.get("tag"), 0)));
        }
        long myId = me == null ? -1 : num(me.get("id"), 0);
        return m("id", id, "user", userView(userOf(t.get("user")), false), "title", t.get("title"), "content", t.get("content"),
                "forumBoard", boardView(find("boards", num(t.get("board"), 0), "board")), "forumBoardTag", boardTags,
                "tag", tags, "createAt", t.get("createAt"),
                "forumBoardThreadLikeCount", table("likes").stream().filter(l -> num(l.get("thread"), 0) == id).count(),
                "forumBoardThreadCommentCount", commentCount(id),
                "isSupport", table("likes").stream().anyMatch(l -> num(l.get("thread"), 0) == id && num(l.get("user"), 0) == myId),
                "app", t.get("app") == null ? null : appView(app(t.get("app"))), "type", "thread");
    }

    private Map<String, Object> commentView(Map<String, Object> c) {
        Map<String, Object> thread = find("threads", num(c.get("thread"), 0), "thread");
        return m("id", c.get("id"), "user", userView(userOf(c.get("user")), false), "content", c.get("content"),
                "createAt", c.get("createAt"), "threadUser", userView(userOf(thread.get("user")), false),
                "forumBoardThread", threadView(thread), "isSupport", false);
    }

    private Map<String, Object> imageInfo(Object uploadId, Object memo) {
        Upload u = uploads.get(num(uploadId, -1));
        if (u == null) throw new Fail(1, "file " + uploadId + " not uploaded");
        return m("id", u.id, "uri", uploadUri(u), "w", u.w, "h", u.h, "memo", memo);
    }

    private static String uploadUri(Upload u) {
        return "upload/" + u.id + "/" + java.net.URLEncoder.encode(u.name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
    }

    Map<String, Object> uploadResult(Upload u) {
        return m("id", u.id, "uri", uploadUri(u), "w", u.w, "h", u.h, "size", (long) u.bytes.length);
    }

    // ---------------------------------------------------------------- missions and rewards

    private Map<String, Object> progress(Map<String, Object> user, Map<String, Object> mission) {
        Map<String, Object> all = map(user.get("missions"));
        user.put("missions", all);
        return map(all.computeIfAbsent(str(mission.get("id")), k -> m("count", 0L, "last", "")));
    }

    private Map<String, Object> stepReward(Map<String, Object> r, Map<String, Object> holder) {
        return m("wallet", walletView(num(r.get("wallet"), 0), holder), "taskAmount", num(r.get("taskAmount"), 0),
                "loopAmount", num(r.get("loopAmount"), 0));
    }

    private Map<String, Object> missionView(Map<String, Object> ms, Map<String, Object> user) {
        List<Object> steps = list(ms.get("rewards"));
        // a visitor has a progress of nothing yet (the app reads missionUser on every task row)
        long heap = user == null ? 0 : num(progress(user, ms).get("count"), 0);
        boolean loop = flag(ms.get("isLoop"));
        boolean doneToday = user != null && today().equals(progress(user, ms).get("last"));
        long signed = heap == 0 ? 0 : (heap - 1) % steps.size() + 1;
        List<Object> list = new ArrayList<>(), nextRewards = new ArrayList<>();
        for (int i = 0; i < steps.size(); i++) {
            List<Object> rs = new ArrayList<>();
            for (Object r : list(steps.get(i))) rs.add(stepReward(map(r), null));
            list.add(m("index", (long) i, "isActive", i < signed, "taskReward", rs));
        }
        for (Object r : list(steps.get((int) (heap % steps.size())))) nextRewards.add(stepReward(map(r), null));
        boolean done = loop ? flag(ms.get("daily")) && doneToday : heap > 0;
        return m("id", ms.get("id"), "title", ms.get("title"), "name", ms.get("name"), "icon", ms.get("icon"),
                "memo", ms.get("memo"), "taskEvent", ms.get("taskEvent"), "isLoop", loop,
                "isOpenMultipleReward", flag(ms.get("isOpenMultipleReward")), "loopTaskCount", (long) steps.size(),
                "listTaskReward", list, "nextTaskReward", nextRewards, "status", done ? 2L : 0L, "taskEventCount", heap,
                "missionUser", m("loopTaskHeapCount", heap, "lastLoopLastTaskEventCount", doneToday ? 1L : 0L));
    }

    private Map<String, Object> rewardView(Map<String, Object> r) {
        return m("id", r.get("id"), "wallet", walletView(num(r.get("wallet"), 0), null), "taskAmount", r.get("taskAmount"),
                "loopAmount", r.get("loopAmount"), "isReceived", r.get("isReceived"), "multiple", r.get("multiple"));
    }

    /** A task event: every mission it completes issues its step's rewards (unreceived) in the response's alert. */
    private void fire(Map<String, Object> user, String event) {
        for (Map<String, Object> ms : table("missions")) {
            String pattern = str(ms.get("taskEvent"));
            boolean match = pattern.endsWith("*") ? event.startsWith(pattern.substring(0, pattern.length() - 1)) : pattern.equals(event);
            if (!match) continue;
            Map<String, Object> p = progress(user, ms);
            long count = num(p.get("count"), 0);
            if (!flag(ms.get("isLoop")) && count > 0) continue;
            if (flag(ms.get("daily")) && today().equals(p.get("last"))) continue;
            List<Object> steps = list(ms.get("rewards"));
            long loopTaskId = next();
            List<Object> issued = new ArrayList<>();
            for (Object s : list(steps.get((int) (count % steps.size())))) {
                Map<String, Object> r = map(s);
                Map<String, Object> rec = m("id", next(), "user", user.get("id"), "loopTask", loopTaskId, "wallet", r.get("wallet"),
                        "taskAmount", num(r.get("taskAmount"), 0), "loopAmount", num(r.get("loopAmount"), 0),
                        "isReceived", false, "multiple", 1L);
                rewards.add(rec);
                issued.add(rewardView(rec));
            }
            p.put("count", count + 1);
            p.put("last", today());
            if (alert != null) alert.add(m("id", loopTaskId, "mission", missionView(ms, user), "missionUserLoopTaskReward", issued));
        }
    }

    private Map<String, Object> ruse(Object name) {
        for (Map<String, Object> r : table("ruses")) if (r.get("name").equals(name)) return r;
        throw new Fail(1, "unknown ruse " + name);
    }

    private Map<String, Object> ruseView(Map<String, Object> r, Map<String, Object> user) {
        List<Object> conf = new ArrayList<>();
        for (Object o : list(r.get("configuration"))) {
            Map<String, Object> c = map(o);
            conf.add(m("amount", c.get("amount"), "wallet", walletView(num(c.get("wallet"), 0), null), "idx", c.get("idx")));
        }
        return m("id", r.get("id"), "name", r.get("name"), "title", r.get("title"), "type", r.get("type"), "configuration", conf,
                "useWallet", walletView(num(r.get("useWallet"), 0), user), "useWalletAmount", num(r.get("useWalletAmount"), 0));
    }

    private Map<String, Object> ruseRewardView(Map<String, Object> rr) {
        return m("id", rr.get("id"), "amount", rr.get("amount"), "isReceived", rr.get("isReceived"),
                "wallet", walletView(num(rr.get("wallet"), 0), null), "idx", rr.get("idx"));
    }

    // ---------------------------------------------------------------- start, update, orders

    /** The stored update of an app, as ApkBean / UpdateBean. */
    Map<String, Object> updateBean(long appId) {
        Map<String, Object> u = map(map(data.get("update")).get(String.valueOf(appId)));
        if (u.isEmpty()) return null;
        Map<String, Object> a = byId(table("apps"), appId);
        long vc = num(u.get("versionCode"), 0);
        byte[] apk = a == null ? null : apks.computeIfAbsent(appId + "_" + vc + ".apk",
                k -> StandInServer.apk(str(a.get("package")), vc, str(u.get("versionName"))));
        return m("uri", "download/app/" + appId + "_" + vc + ".apk", "packageName", a == null ? null : a.get("package"),
                "size", apk == null ? null : (long) apk.length, "md5", apk == null ? null : md5(apk), "force", u.get("force"),
                "status", 1L, "appVersion", m("versionCode", vc, "versionName", u.get("versionName"), "memo", u.get("memo"),
                        "isRelease", true));
    }

    private Map<String, Object> order(Object orderNo) {
        for (Map<String, Object> o : orders) {
            if (o.get("orderNo").equals(str(orderNo)) && num(o.get("user"), 0) == num(need().get("id"), -1)) return o;
        }
        throw new Fail(1, "order not found");
    }

    /** Test hook (StandInServer.markPaid): the only way an order becomes paid. */
    boolean markPaid(String orderNo) {
        for (Map<String, Object> o : orders) {
            if (o.get("orderNo").equals(orderNo)) {
                o.put("paid", true);
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- endpoints

    /** Answers one call: returns the result (status 0) or throws Fail; fills alertOut with missionUserLoopTask entries. */
    Object call(String path, Map<String, Object> body, Caller c, List<Object> alertOut) {
        caller = c;
        alert = alertOut;
        me = null;
        meRevoked = false;
        if (c.session != null) {
            Long uid = sessions.get(c.session);
            if (uid != null && (c.user == null || c.user.equals(uid))) me = userOf(uid);
            else meRevoked = revoked.contains(c.session);
        }
        List<Long> ids = new ArrayList<>();
        StringBuilder key = new StringBuilder();
        for (String seg : path.split("/")) {
            if (seg.isEmpty()) continue;
            if (key.length() > 0) key.append('/');
            if (seg.matches("\\d+")) {
                ids.add(Long.parseLong(seg));
                key.append('*');
            } else {
                key.append(seg);
            }
        }
        long id = ids.isEmpty() ? -1 : ids.get(0);
        switch (key.toString()) {
            // ---- start
            case "start": {
                if (me != null) fire(me, "app:start:" + c.app);
                Map<String, Object> update = updateBean(c.app);
                if (update != null && num(map(update.get("appVersion")).get("versionCode"), 0) <= c.version) update = null;
                // nobody logged in: the caller is a visitor (the SDK reads start.user in every case)
                return m("user", me == null ? m("id", 0L, "isVisitor", true) : userView(me, true), "update", update,
                        "configuration", data.get("start"));
            }
            case "app/block": {
                String name = str(body.get("name"));
                List<Object> blocks = list(map(data.get("blocks")).get(name)), out = new ArrayList<>();
                for (int i = 0; i < blocks.size(); i++) {
                    Map<String, Object> b = map(blocks.get(i));
                    out.add(m("id", (long) i + 1, "type", b.get("type"), "title", b.get("title"), "content", expand(b.get("content"))));
                }
                return page(out, body.get("page"));
            }
            // ---- accounts
            case "user/login/username": {
                Map<String, Object> u = userByName(text(body, "username"));
                if (u == null || !text(body, "password").equals(u.get("password"))) throw new Fail(1, "wrong username or password");
                return login(u);
            }
            case "user/login/register": {
                String username = text(body, "username"), password = text(body, "password");
                if (userByName(username) != null) throw new Fail(1, "username taken");
                return login(newUser(username, password, null));
            }
            case "user/login/mobile/code":
                return issueCode(text(body, "mobile"), "login", null);
            case "user/login/mobile": {
                String mobile = text(body, "mobile");
                checkCode(body.get("id"), mobile, body.get("code"), "login");
                Map<String, Object> u = userByMobile(mobile);
                return login(u != null ? u : newUser("m" + mobile, null, mobile));
            }
            case "user/mobile/bind/code":
                return issueCode(text(body, "mobile"), "bind", num(need().get("id"), 0));
            case "user/mobile/bind": {
                Map<String, Object> u = need();
                String mobile = text(body, "mobile");
                checkCode(body.get("id"), mobile, body.get("code"), "bind");
                Map<String, Object> other = userByMobile(mobile);
                if (other != null && other != u) throw new Fail(1, "mobile already bound");
                u.put("mobile", mobile);
                Map<String, Object> v = userView(u, true);
                v.put("session", c.session);
                return v;
            }
            case "user/password/reset/code": {
                Map<String, Object> u = userByName(text(body, "username"));
                String mobile = text(body, "mobile");
                if (u == null || !mobile.equals(u.get("mobile"))) throw new Fail(1, "username and mobile do not match");
                return issueCode(mobile, "reset", num(u.get("id"), 0));
            }
            case "user/password/reset": {
                Map<String, Object> mc = map(body.get("mobileCode"));
                Map<String, Object> u;
                if (!mc.isEmpty()) {
                    String mobile = text(mc, "mobile");
                    checkCode(mc.get("id"), mobile, mc.get("code"), "reset");
                    u = userByMobile(mobile);
                    if (u == null) throw new Fail(1, "no user with this mobile");
                } else {
                    u = need();
                    if (!java.util.Objects.equals(body.get("oldPassword"), u.get("password"))) throw new Fail(1, "wrong password");
                }
                String password = text(body, "password");
                if (body.containsKey("confirmPassword") && !password.equals(body.get("confirmPassword")))
                    throw new Fail(1, "passwords differ");
                u.put("password", password);
                long uid = num(u.get("id"), 0);
                // a change by the signed-in user keeps the caller's own session; a reset by code ends all
                String keep = mc.isEmpty() ? c.session : null;
                sessions.entrySet().removeIf(e -> {
                    if (e.getValue() != uid || e.getKey().equals(keep)) return false;
                    revoked.add(e.getKey());
                    return true;
                });
                return login(u);
            }
            case "account.logout":
            case "user/logout":
                need();
                logout();
                return null;
            case "user/me":
                return userView(need(), true);
            case "user/me/edit": {
                Map<String, Object> u = need();
                if (body.get("username") != null && !body.get("username").equals(u.get("username"))) {
                    if (userByName(text(body, "username")) != null) throw new Fail(1, "username taken");
                    u.put("username", text(body, "username"));
                    u.put("isTempUsername", false);
                }
                for (String k : Arrays.asList("nickname", "avatar", "sex", "birthday")) if (body.get(k) != null) u.put(k, body.get(k));
                return userView(u, true);
            }
            case "user/me/identity/submit": {
                Map<String, Object> u = need();
                String name = text(body, "identityName"), no = text(body, "identityNo");
                if (!no.matches("\\d{17}[\\dXx]")) throw new Fail(1, "invalid identity number");
                u.put("identityName", name);
                u.put("identityNo", no);
                u.put("identityVerified", 4L);
                return m("identityVerified", 4L, "identityName", name, "identityNo", no);
            }
            case "user": {
                long myId = num(need().get("id"), 0);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> u : table("users")) {
                    boolean iFollow = containsId(me.get("follows"), num(u.get("id"), 0));
                    boolean followsMe = containsId(u.get("follows"), myId);
                    if ("followUser".equals(body.get("action")) ? iFollow : followsMe) out.add(userView(u, false));
                }
                return page(out, body.get("page"));
            }
            case "user/*": {
                Map<String, Object> u = userOf(id);
                if (u == null) throw new Fail(1, "user not found");
                return userView(u, false);
            }
            case "user/*/follow": {
                Map<String, Object> u = need();
                if (userOf(id) == null || id == num(u.get("id"), 0)) throw new Fail(1, "user not found");
                List<Object> follows = list(u.get("follows"));
                follows.removeIf(x -> num(x, 0) == id);
                if (flag(body.getOrDefault("follow", 1L))) follows.add(id);
                u.put("follows", follows);
                return null;
            }
            // ---- apps
            case "tag/category": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> cat : table("categories")) if (cat.get("type").equals(body.get("type"))) out.add(categoryView(cat));
                return out;
            }
            case "app": {
                String tag = str(body.get("tagTitle"));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> a : listedApps()) {
                    if (tag == null || tag.equals("all") || appWords(a).contains(tag)) out.add(appView(a));
                }
                return page(out, body.get("page"));
            }
            case "app/*":
                return appView(app(id));
            case "app/mine/open/*": {
                app(id);
                if (me == null) return null; // nothing to remember for a guest
                Map<String, Object> g = myGames.stream().filter(x -> num(x.get("user"), 0) == num(me.get("id"), 0)
                        && num(x.get("app"), 0) == id).findFirst().orElse(null);
                if (g == null) myGames.add(g = m("id", next(), "user", me.get("id"), "app", id));
                g.put("lastOpenAt", now());
                g.put("order", next());
                return null;
            }
            case "app/mine/remove/*": {
                long uid = num(need().get("id"), 0);
                myGames.removeIf(g -> num(g.get("user"), 0) == uid && num(g.get("app"), 0) == id);
                return null;
            }
            case "app/mine": {
                long uid = num(need().get("id"), 0);
                List<Object> out = myGames.stream().filter(g -> num(g.get("user"), 0) == uid)
                        .sorted((a, b) -> Long.compare(num(b.get("order"), 0), num(a.get("order"), 0)))
                        .map(g -> m("id", g.get("id"), "user", userView(me, false), "app", appView(app(g.get("app"))),
                                "lastOpenAt", g.get("lastOpenAt")))
                        .collect(Collectors.toList());
                return page(out, body.get("page"));
            }
            // ---- missions, wallets, ruses
            case "mission/group": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> g : table("missionGroups")) {
                    List<Object> ms = new ArrayList<>();
                    for (Object mid : list(g.get("mission"))) ms.add(missionView(find("missions", num(mid, 0), "mission"), me));
                    out.add(m("id", g.get("id"), "title", g.get("title"), "mission", ms));
                }
                return out;
            }
            case "mission/submit": {
                Map<String, Object> u = need();
                String event = text(body, "taskEvent");
                for (long k = Math.max(1, num(body.get("count"), 1)); k > 0; k--) fire(u, event);
                return null;
            }
            case "mission/task/reward": {
                long uid = num(need().get("id"), 0);
                Map<String, Object> r = rewards.stream().filter(x -> num(x.get("id"), 0) == num(body.get("missionUserLoopTaskRewardId"), -1)
                        && num(x.get("user"), 0) == uid).findFirst().orElseThrow(() -> new Fail(1, "reward not found"));
                if (flag(r.get("isReceived"))) throw new Fail(1, "reward already received");
                long multiple = Math.min(2, Math.max(1, num(body.get("multiple"), 1)));
                credit(me, num(r.get("wallet"), 0), (num(r.get("taskAmount"), 0) + num(r.get("loopAmount"), 0)) * multiple);
                r.put("isReceived", true);
                r.put("multiple", multiple);
                return rewardView(r);
            }
            case "wallet": {
                Map<String, Object> u = need();
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> w : table("wallets")) {
                    long wid = num(w.get("id"), 0), amount = walletAmount(u, wid);
                    if (amount > 0) out.add(m("id", wid, "wallet", walletView(wid, u), "amount", amount));
                }
                return out;
            }
            case "ruse/detail":
                return ruseView(ruse(body.get("ruseName")), need());
            case "ruse/submit": {
                Map<String, Object> u = need(), r = ruse(body.get("ruseName"));
                long cost = num(r.get("useWalletAmount"), 0), walletId = num(r.get("useWallet"), 0);
                if (flag(r.get("once")) && ruseRewards.stream().anyMatch(x -> x.get("user").equals(u.get("id")) && x.get("ruse").equals(r.get("name"))))
                    throw new Fail(1, "already played");
                if (walletAmount(u, walletId) < cost) throw new Fail(1, "not enough " + find("wallets", walletId, "wallet").get("title"));
                credit(u, walletId, -cost);
                List<Object> conf = list(r.get("configuration"));
                long total = conf.stream().mapToLong(o -> Math.max(1, num(map(o).get("weight"), 1))).sum(), pick = (long) (random.nextDouble() * total);
                Map<String, Object> won = map(conf.get(conf.size() - 1));
                for (Object o : conf) {
                    pick -= Math.max(1, num(map(o).get("weight"), 1));
                    if (pick < 0) {
                        won = map(o);
                        break;
                    }
                }
                Map<String, Object> rr = m("id", next(), "user", u.get("id"), "ruse", r.get("name"), "amount", num(won.get("amount"), 0),
                        "wallet", won.get("wallet"), "idx", num(won.get("idx"), 0), "isReceived", false);
                ruseRewards.add(rr);
                return m("ruseName", r.get("name"), "idx", rr.get("idx"), "ruseReward", ruseRewardView(rr));
            }
            case "ruse/reward": {
                Map<String, Object> u = need();
                Map<String, Object> rr = ruseRewards.stream().filter(x -> num(x.get("id"), 0) == num(body.get("ruseRewardId"), -1)
                        && x.get("user").equals(u.get("id"))).findFirst().orElseThrow(() -> new Fail(1, "reward not found"));
                if (flag(rr.get("isReceived"))) throw new Fail(1, "reward already received");
                long multiple = Math.min(2, Math.max(1, num(body.get("multiple"), 1)));
                credit(u, num(rr.get("wallet"), 0), num(rr.get("amount"), 0) * multiple);
                rr.put("isReceived", true);
                return null;
            }
            // ---- forum
            case "forum":
                return table("forums").stream().map(f -> forumView(f, true)).collect(Collectors.toList());
            case "forum/board": {
                boolean followed = flag(body.get("isFollowed"));
                if (followed) need();
                long forumId = num(body.get("forumId"), -1);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> b : table("boards")) {
                    if (forumId != -1 && num(b.get("forum"), 0) != forumId) continue;
                    if (followed && !containsId(me.get("boards"), num(b.get("id"), 0))) continue;
                    if (flag(body.get("isPublishable")) && Boolean.FALSE.equals(b.get("isPublishable"))) continue;
                    out.add(boardView(b));
                }
                return page(out, body.get("page"));
            }
            case "forum/board/*":
                return boardView(find("boards", id, "board"));
            case "forum/board/*/follow": {
                Map<String, Object> u = need();
                find("boards", id, "board");
                List<Object> boards = list(u.get("boards"));
                boards.removeIf(x -> num(x, 0) == id);
                if (flag(body.getOrDefault("follow", 1L))) boards.add(id);
                u.put("boards", boards);
                return null;
            }
            case "forum/board/tag": {
                long boardId = num(body.get("forumId"), -1);
                return page(table("boardTags").stream().filter(bt -> num(bt.get("board"), 0) == boardId)
                        .map(this::boardTagView).collect(Collectors.toList()), body.get("page"));
            }
            case "thread": {
                String tagTitle = str(body.get("tagTitle")), followed = str(body.get("followed"));
                boolean onlyFollowed = followed != null && !followed.isEmpty() && !"0".equals(followed) && !"false".equals(followed);
                if (onlyFollowed) need();
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> t : sortedThreads()) {
                    Map<String, Object> b = find("boards", num(t.get("board"), 0), "board");
                    List<Map<String, Object>> bts = list(t.get("boardTags")).stream().map(x -> byId(table("boardTags"), num(x, -1)))
                            .filter(x -> x != null).collect(Collectors.toList());
                    if (body.get("userId") != null && num(t.get("user"), 0) != num(body.get("userId"), -1)) continue;
                    if (body.get("forumId") != null && num(b.get("forum"), 0) != num(body.get("forumId"), -1)) continue;
                    if (body.get("forumBoardId") != null && num(t.get("board"), 0) != num(body.get("forumBoardId"), -1)) continue;
                    if (body.get("forumBoardTagId") != null && !containsId(t.get("boardTags"), num(body.get("forumBoardTagId"), -1))) continue;
                    if (body.get("forumTagId") != null && bts.stream().noneMatch(bt -> num(bt.get("tag"), 0) == num(body.get("forumTagId"), -1))) continue;
                    if (tagTitle != null && !tagTitle.equals("all") && bts.stream()
                            .noneMatch(bt -> tagTitle.equals(find("forumTags", num(bt.get("tag"), 0), "tag").get("title")))) continue;
                    if (onlyFollowed && !containsId(me.get("boards"), num(b.get("id"), 0))) continue;
                    out.add(t);
                }
                return page(out, body.get("page")).stream().map(t -> threadView(map(t))).collect(Collectors.toList());
            }
            case "thread/*":
                return threadView(find("threads", id, "thread"));
            case "forum/thread/add":
            case "forum/thread/edit": {
                Map<String, Object> u = need();
                Map<String, Object> board = find("boards", num(body.get("forumBoardId"), -1), "board");
                List<Object> content = new ArrayList<>(), tags = new ArrayList<>();
                for (Object o : list(body.get("content"))) {
                    Map<String, Object> part = map(o), d = map(part.get("data"));
                    String name = str(part.get("name"));
                    if ("image".equals(name)) { // the app sends a picture part's data as a list of {id, memo}
                        List<Object> images = new ArrayList<>();
                        for (Object image : list(part.get("data"))) images.add(imageInfo(map(image).get("id"), map(image).get("memo")));
                        content.add(m("name", name, "data", images));
                    } else if ("video".equals(name)) {
                        Map<String, Object> video = imageInfo(d.get("id"), d.get("memo"));
                        video.put("size", (long) uploads.get(num(d.get("id"), 0)).bytes.length);
                        Map<String, Object> cover = map(d.get("image"));
                        if (!cover.isEmpty()) video.put("image", imageInfo(cover.get("id"), cover.get("memo")));
                        content.add(m("name", name, "data", video));
                    } else {
                        content.add(m("name", name, "data", part.get("data")));
                    }
                }
                for (Object t : list(body.get("tag"))) {
                    Map<String, Object> bt = byId(table("boardTags"), num(t, -1));
                    if (bt == null || num(bt.get("board"), 0) != num(board.get("id"), 0)) throw new Fail(1, "tag " + t + " not in board");
                    tags.add(bt.get("id"));
                }
                Map<String, Object> t;
                if (key.toString().endsWith("add")) {
                    t = m("id", next(), "user", u.get("id"), "createAt", now());
                    table("threads").add(t);
                } else {
                    t = find("threads", num(body.get("forumBoardThreadId"), -1), "thread");
                    if (num(t.get("user"), 0) != num(u.get("id"), -1)) throw new Fail(1, "not your thread");
                }
                t.put("board", board.get("id"));
                t.put("title", body.get("title"));
                t.put("boardTags", tags);
                t.put("content", content);
                return m("id", t.get("id"));
            }
            case "forum/thread/like/submit": {
                long uid = num(need().get("id"), 0), threadId = num(body.get("forumBoardThreadId"), -1);
                find("threads", threadId, "thread");
                boolean liked = table("likes").removeIf(l -> num(l.get("user"), 0) == uid && num(l.get("thread"), 0) == threadId);
                boolean like = body.get("like") == null ? !liked : flag(body.get("like"));
                if (like) table("likes").add(m("id", next(), "user", uid, "thread", threadId));
                return null;
            }
            case "forum/thread/like/list": {
                long uid = num(need().get("id"), 0);
                boolean byMe = !"likeBy".equals(body.get("action"));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> l : table("likes")) {
                    Map<String, Object> t = find("threads", num(l.get("thread"), 0), "thread");
                    if (byMe ? num(l.get("user"), 0) != uid : num(t.get("user"), 0) != uid) continue;
                    out.add(0, m("id", l.get("id"), "user", userView(userOf(l.get("user")), false),
                            "likedUser", userView(userOf(t.get("user")), false), "forumBoardThread", threadView(t), "like", 1L));
                }
                return page(out, body.get("page"));
            }
            case "thread/comment": {
                String action = str(body.get("action"));
                List<Map<String, Object>> out = new ArrayList<>();
                if (action == null) {
                    long threadId = num(body.get("threadId"), -1);
                    find("threads", threadId, "thread");
                    for (Map<String, Object> cm : table("comments")) if (num(cm.get("thread"), 0) == threadId) out.add(cm);
                } else {
                    long uid = body.get("userId") != null ? num(body.get("userId"), -1) : num(need().get("id"), 0);
                    for (Map<String, Object> cm : table("comments")) {
                        long author = num(find("threads", num(cm.get("thread"), 0), "thread").get("user"), 0);
                        if ("commentBy".equals(action) ? author == uid : num(cm.get("user"), 0) == uid) out.add(0, cm);
                    }
                }
                return page(out, body.get("page")).stream().map(this::commentView).collect(Collectors.toList());
            }
            case "thread/comment/add": {
                Map<String, Object> u = need();
                find("threads", num(body.get("threadId"), -1), "thread");
                if (list(body.get("content")).isEmpty()) throw new Fail(1, "content is required");
                Map<String, Object> cm = m("id", next(), "thread", num(body.get("threadId"), 0), "user", u.get("id"),
                        "createAt", now(), "content", body.get("content"));
                table("comments").add(cm);
                return commentView(cm);
            }
            // ---- search
            case "search/autocomplete": {
                String kw = text(body, "keyword").toLowerCase(Locale.ROOT);
                Set<String> out = new LinkedHashSet<>();
                for (Map<String, Object> a : listedApps()) if (str(a.get("title")).toLowerCase(Locale.ROOT).contains(kw)) out.add(str(a.get("title")));
                for (Map<String, Object> t : sortedThreads()) if (str(t.get("title")).toLowerCase(Locale.ROOT).contains(kw)) out.add(str(t.get("title")));
                return out.stream().limit(PAGE_SIZE).collect(Collectors.toList());
            }
            case "search/submit":
                return search(body);
            // ---- uploads (multipart single, chunked)
            case "upload": {
                need();
                Object f = body.get("file");
                if (!(f instanceof FilePart)) throw new Fail(1, "file is required");
                return uploadResult(store(((FilePart) f).filename, str(body.get("type")), ((FilePart) f).bytes));
            }
            case "upload/chunk": {
                need();
                Object f = body.get("file");
                if (!(f instanceof FilePart)) throw new Fail(1, "file is required");
                int n = (int) num(body.get("chunkNum"), 0), index = (int) num(body.get("chunkIndex"), -1);
                if (n < 1 || index < 0 || index >= n) throw new Fail(1, "bad chunk index");
                byte[][] parts = chunks.computeIfAbsent(text(body, "uuid"), k -> new byte[n][]);
                if (parts.length != n) throw new Fail(1, "chunk count differs");
                parts[index] = ((FilePart) f).bytes;
                return m("uuid", body.get("uuid"), "chunkIndex", (long) index);
            }
            case "upload/chunk/done": {
                need();
                String uuid = text(body, "uuid");
                byte[][] parts = chunks.get(uuid);
                if (parts == null || parts.length != num(body.get("chunkNum"), -1) || Arrays.stream(parts).anyMatch(p -> p == null))
                    throw new Fail(1, "chunks missing");
                java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
                for (byte[] p : parts) all.writeBytes(p);
                byte[] bytes = all.toByteArray();
                if (bytes.length != num(body.get("filesize"), -1) || !md5(bytes).equalsIgnoreCase(uuid)) throw new Fail(1, "file check failed");
                chunks.remove(uuid);
                return uploadResult(store(text(body, "filename"), str(body.get("type")), bytes));
            }
            // ---- SDK: sub-accounts, service, orders, misc
            case "app/account":
                // a user's first look at a game's sub-accounts opens the first one (the SDK lists, it can't start from none)
                if (subAccounts().isEmpty()) table("subAccounts").add(m("id", next(), "user", me.get("id"), "app", c.app,
                        "title", me.get("username"), "lastLoginAt", now()));
                return subAccounts().stream().map(this::subAccountView).collect(Collectors.toList());
            case "app/account/add": {
                String title = text(body, "title");
                if (subAccounts().size() >= 10) throw new Fail(1, "at most 10 sub-accounts");
                Map<String, Object> s = m("id", next(), "user", me.get("id"), "app", c.app, "title", title, "lastLoginAt", now());
                table("subAccounts").add(s);
                return subAccountView(s);
            }
            case "app/account/login": {
                Map<String, Object> s = subAccount(body.get("appUserAccountId"));
                s.put("lastLoginAt", now());
                Map<String, Object> v = login(me);
                return m("session", v.get("session"), "id", s.get("id"), "appUserAccountId", s.get("id"), "title", s.get("title"));
            }
            case "app/account/role/submit": {
                Map<String, Object> s = subAccount(body.get("appUserAccountId"));
                s.put("role", new LinkedHashMap<>(body));
                return subAccountView(s);
            }
            case "app/serve/contact":
                return data.get("contacts");
            case "game.giftpackage.code.check": {
                need();
                String code = str(body.get("giftpackage_id"));
                boolean ok = code != null && list(data.get("giftCodes")).contains(code)
                        && usedGiftCodes.add(code + "/" + c.app + "/" + num(body.get("sdk_game_role_id"), 0));
                return m("status", ok ? 1L : 2L); // AiWanConstants.GIFCODE_VERIFY_SUCCESS / _FAIL
            }
            case "statistics":
                statistics++;
                return null;
            case "qiniu.token":
            case "oss.token": {
                need();
                String k = text(body, "key");
                return m("key", k, "token", Long.toHexString(random.nextLong()), "url", sdkBase + "oss/" + k,
                        "sign", Long.toHexString(random.nextLong()), "gmtTime", now(), "contentType", "application/octet-stream");
            }
            case "order/pre": {
                Map<String, Object> u = need(), o = map(body.get("order"));
                String cpOrder = text(o, "orderId");
                Map<String, Object> order = orders.stream().filter(x -> x.get("user").equals(u.get("id")) && x.get("app").equals(c.app)
                        && x.get("orderId").equals(cpOrder)).findFirst().orElse(null);
                if (order == null) {
                    order = m("orderNo", "SO" + next(), "user", u.get("id"), "app", c.app, "orderId", cpOrder, "paid", false);
                    orders.add(order);
                }
                if (flag(order.get("paid"))) throw new Fail(1, "order already paid");
                Object amount = o.get("orderAmount") == null ? 0L : o.get("orderAmount");
                order.put("title", o.get("title"));
                order.put("type", o.get("type") == null ? "cash" : o.get("type"));
                order.put("orderAmount", amount);
                order.put("configuration", o.get("configuration"));
                Map<String, Object> ow = map(o.get("orderWallet"));
                return m("order", m("orderNo", order.get("orderNo"), "title", order.get("title"), "type", order.get("type"),
                                "orderAmount", amount, "userAmount", amount, "discountAmount", 0L, "cpDiscountAmount", 0L,
                                "ownDiscountAmount", 0L, "orderWalletNum", num(ow.get("num"), 0), "orderWalletExpandNum", 0L),
                        "useableWallet", m("coupon", List.of(), "balance", List.of(), "coin", List.of(), "money", List.of()),
                        "usedWallet", List.of(), "paymentGatewayMethod", data.get("payments"));
            }
            case "order/pay": {
                Map<String, Object> order = order(body.get("orderNo"));
                boolean paid = flag(order.get("paid"));
                Map<String, Object> gateway = table("payments").stream().filter(p -> num(p.get("id"), 0) == num(body.get("gatewayMethodId"), -1))
                        .findFirst().orElse(null);
                if (gateway == null && !paid) throw new Fail(1, "unknown payment method");
                return m("orderNo", order.get("orderNo"), "paymentGatewayMethodName", paid ? "zero" : gateway.get("name"),
                        "isPaid", paid ? 1L : 0L, "paymentBody", paid ? null : m("url", sdkBase + "pay/" + order.get("orderNo")));
            }
            case "order/status":
                return flag(order(body.get("orderNo")).get("paid")) ? 1L : 0L;
            default:
                throw new Fail(404, "no such endpoint: " + path);
        }
    }

    private List<Map<String, Object>> sortedThreads() {
        List<Map<String, Object>> all = new ArrayList<>(table("threads"));
        all.sort((a, b) -> {
            int byDate = str(b.get("createAt")).compareTo(str(a.get("createAt")));
            return byDate != 0 ? byDate : Long.compare(num(b.get("id"), 0), num(a.get("id"), 0));
        });
        return all;
    }

    private List<Map<String, Object>> subAccounts() {
        long uid = num(need().get("id"), 0);
        return table("subAccounts").stream().filter(s -> num(s.get("user"), 0) == uid && num(s.get("app"), 0) == caller.app)
                .collect(Collectors.toList());
    }

    private Map<String, Object> subAccount(Object id) {
        return subAccounts().stream().filter(s -> num(s.get("id"), 0) == num(id, -1)).findFirst()
                .orElseThrow(() -> new Fail(1, "sub-account not found"));
    }

    private Map<String, Object> subAccountView(Map<String, Object> s) {
        return m("id", s.get("id"), "title", s.get("title"), "lastLoginAt", s.get("lastLoginAt"));
    }

    private Map<String, Object> search(Map<String, Object> body) {
        long started = System.nanoTime();
        String keyword = text(body, "keyword"), kw = keyword.toLowerCase(Locale.ROOT);
        String facet = body.get("facet") == null ? "all" : str(body.get("facet"));
        List<Object> apps = new ArrayList<>(), threads = new ArrayList<>();
        for (Map<String, Object> a : listedApps()) {
            String words = (a.get("title") + " " + a.get("memo") + " " + appWords(a)).toLowerCase(Locale.ROOT);
            if (words.contains(kw)) apps.add(m("type", "app", "entity", a));
        }
        for (Map<String, Object> t : sortedThreads()) {
            StringBuilder words = new StringBuilder(str(t.get("title")));
            for (Object part : list(t.get("content"))) if ("text".equals(map(part).get("name"))) words.append(' ').append(map(part).get("data"));
            if (words.toString().toLowerCase(Locale.ROOT).contains(kw)) threads.add(m("type", "thread", "entity", t));
        }
        List<Object> hits = new ArrayList<>();
        if (!facet.equals("thread")) hits.addAll(apps);
        if (!facet.equals("app")) hits.addAll(threads);
        List<Object> list = page(hits, body.get("page")).stream().map(o -> {
            Map<String, Object> item = map(o);
            Map<String, Object> e = map(item.get("entity"));
            return (Object) m("type", item.get("type"), "entity", "app".equals(item.get("type")) ? appView(e) : threadView(e));
        }).collect(Collectors.toList());
        List<String> hot = list(map(data.get("start")).get("searchKeywords")).stream().map(Backend::str).collect(Collectors.toList());
        if (hits.isEmpty() && num(body.get("page"), 1) <= 1) list.add(m("type", "hot_search", "entity", hot));
        List<Object> facets = new ArrayList<>();
        for (Map<String, Object> f : table("facets")) {
            String n = str(f.get("name"));
            facets.add(m("name", n, "title", f.get("title"),
                    "searchCount", (long) (n.equals("app") ? apps.size() : n.equals("thread") ? threads.size() : hits.size())));
        }
        return m("correctedKeyword", List.of(),
                "relatedKeyword", hot.stream().filter(h -> h.toLowerCase(Locale.ROOT).contains(kw) && !h.equalsIgnoreCase(keyword))
                        .collect(Collectors.toList()),
                "hotKeyword", hot, "facet", facets, "list", list, "searchTime", (System.nanoTime() - started) / 1e9,
                "query", m("facet", facet, "keyword", keyword, "openCorrect", flag(body.getOrDefault("openCorrect", true)),
                        "page", Math.max(1, num(body.get("page"), 1)), "realKeyword", keyword));
    }

    Upload store(String name, String type, byte[] bytes) {
        Upload u = new Upload();
        u.id = next();
        u.name = name == null || name.isEmpty() ? "file" : name;
        u.type = type;
        u.bytes = bytes;
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (img != null) {
                u.w = img.getWidth();
                u.h = img.getHeight();
            }
        } catch (Exception | Error e) {
            // not an image the JDK reads: no size
        }
        uploads.put(u.id, u);
        return u;
    }
}
