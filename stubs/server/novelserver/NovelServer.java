/*
 * NovelServer: a small stand-in for the app's novel server, used by the tests and the start example.
 * It serves the nine endpoints of app.net.NovelApi on loopback (127.0.0.1, a free port), computing
 * every answer from novels.json (loaded from the classpath next to this class) and the request.
 * Answers are {"code":0,"data":...}; an unknown id, rank type or bad request answers HTTP 200 with
 * {"code":404,"data":null}. Chapters are computed: chapter id = novelId * 1000 + chapter number.
 * Each start() has its own state (counted reads, kept feedback). Uses only the JDK and Gson.
 */
package novelserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class NovelServer {

    /** One feedback as posted to /api/browser/feedback. */
    public record Feedback(String content, String account) {}

    /** A novel as written in novels.json; readNum grows as reads are counted. */
    private static final class Novel {
        int novelId, status, score, readNum, chapterCount;
        String novelName, author, tagName, channel, remark, lastChapterUpdateTime;
        List<String> scenes;
    }

    private static final class Section {
        int moduleId;
        String name;
        List<Integer> novelIds;
    }

    private static final class Data {
        List<Novel> novels;
        Map<String, List<Section>> sections;
        List<String> keywords;
    }

    /** Paragraph patterns of the computed chapter text: 1 novel, 2 author, 3 tag, 4 remark, 5 scene, 6 chapter, 7 line. */
    private static final String[] LINES = {
            "《%1$s》第%6$d章，%5$s。",
            "%4$s",
            "风从远处吹来，第%7$d段的故事在“%5$s”里继续展开。",
            "这是%2$s笔下的一个%3$s故事，此刻正写到第%6$d章。",
            "他停下脚步，回头望去，来路已经看不清了。",
            "“再走一程吧。”有人轻声说，声音落在%5$s的夜色里。",
    };
    private static final int LINE_COUNT = 24;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Data data;
    private final Map<Integer, Novel> byId = new HashMap<>();
    private final Map<Integer, Integer> chapterReads = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();

    private NovelServer(Data data) throws IOException {
        this.data = data;
        for (Novel n : data.novels) byId.put(n.novelId, n);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Loads novels.json from the classpath and serves it on 127.0.0.1 at a free port. */
    public static NovelServer start() throws IOException {
        try (InputStream in = NovelServer.class.getResourceAsStream("novels.json")) {
            if (in == null) throw new IOException("novels.json not found next to NovelServer on the classpath");
            Data data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
            NovelServer server = new NovelServer(data);
            server.http.start();
            return server;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The feedback posted to this instance so far, oldest first. */
    public synchronized List<Feedback> feedback() {
        return List.copyOf(feedback);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement result = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(),
                    query(ex.getRequestURI().getRawQuery()), body);
            answer.addProperty("code", result == null ? 404 : 0);
            answer.add("data", result == null ? JsonNull.INSTANCE : result);
        } catch (NoSuchElementException e) { // no such endpoint
            status = 404;
            answer.addProperty("code", 404);
            answer.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) { // missing or malformed parameter or body
            answer.addProperty("code", 404);
            answer.add("data", JsonNull.INSTANCE);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** Returns the "data" of the answer, or null for the 404 answer. */
    private synchronized JsonElement route(String request, Map<String, String> q, String body) {
        switch (request) {
            case "GET /api/novel/home": return home(q.get("channel"));
            case "GET /api/novel/rank/detail": return rank(Integer.parseInt(q.get("moduleId")));
            case "POST /api/novel/chapter/detail": return detail(JsonParser.parseString(body).getAsJsonObject());
            case "GET /api/novel/chapters": return chapters(Integer.parseInt(q.get("novelId")),
                    Integer.parseInt(q.get("page")), Integer.parseInt(q.get("pageSize")));
            case "GET /api/novel/search": return search(q.get("key"),
                    Integer.parseInt(q.get("Page")), Integer.parseInt(q.get("pageSize")));
            case "GET /api/novel/hot/keyword": return hotKeywords();
            case "GET /api/novel/read/records": return read(Integer.parseInt(q.get("chapterId")));
            case "POST /api/browser/feedback": return feedback(JsonParser.parseString(body).getAsJsonObject());
            default: throw new NoSuchElementException(request);
        }
    }

    // ---- endpoints ----

    private JsonElement home(String channel) {
        List<Section> sections = data.sections.get(channel);
        if (sections == null) return null;
        JsonArray list = new JsonArray();
        for (Section s : sections) {
            JsonObject o = new JsonObject();
            o.addProperty("moduleId", s.moduleId);
            o.addProperty("name", s.name);
            o.addProperty("channel", channel);
            JsonArray vos = new JsonArray();
            for (int id : s.novelIds) vos.add(novelVo(byId.get(id)));
            o.add("novelVos", vos);
            list.add(o);
        }
        JsonObject home = new JsonObject();
        home.add("rankList", ranked(n -> n.channel.equals(channel), BY_READS, 6));
        home.add("list", list);
        return home;
    }

    private static final Comparator<Novel> BY_READS = Comparator.comparingInt((Novel n) -> -n.readNum);
    private static final Comparator<Novel> BY_SCORE = Comparator.comparingInt((Novel n) -> -n.score);

    private JsonElement rank(int moduleId) {
        if (moduleId != 50000 && moduleId != 60000 && moduleId != 70000) return null;
        Comparator<Novel> order = moduleId == 50000 ? BY_SCORE : BY_READS; // 50000 hot, 60000 read
        Predicate<Novel> filter = moduleId == 70000 ? n -> n.status == 1 : n -> true; // 70000 finished
        JsonObject o = new JsonObject();
        o.add("nanList", ranked(filter.and(n -> n.channel.equals("男频")), order, Integer.MAX_VALUE));
        o.add("nvList", ranked(filter.and(n -> n.channel.equals("女频")), order, Integer.MAX_VALUE));
        return o;
    }

    private JsonElement detail(JsonObject req) {
        Novel n = byId.get(intOf(req, "novelId"));
        int chapterId = intOf(req, "chapterId");
        if (n == null) return null;
        int num = chapterId == 0 ? 1 : chapterId / 1000 == n.novelId ? chapterId % 1000 : 0;
        if (num < 1 || num > n.chapterCount) return null;
        JsonObject o = new JsonObject();
        o.add("novelVo", novelVo(n));
        o.add("chapter", chapter(n, num, true));
        o.addProperty("prevChapterId", num > 1 ? chapterId(n, num - 1) : 0);
        o.addProperty("nextChapterId", num < n.chapterCount ? chapterId(n, num + 1) : 0);
        return o;
    }

    private JsonElement chapters(int novelId, int page, int pageSize) {
        Novel n = byId.get(novelId);
        if (n == null || page < 1 || pageSize < 1) return null;
        JsonArray list = new JsonArray();
        long first = (long) (page - 1) * pageSize + 1;
        for (long num = first; num < first + pageSize && num <= n.chapterCount; num++) {
            list.add(chapter(n, (int) num, false));
        }
        JsonObject o = new JsonObject();
        o.add("novelVo", novelVo(n));
        o.add("chapters", list);
        return o;
    }

    private JsonElement search(String key, int page, int pageSize) {
        if (key == null || page < 1 || pageSize < 1) return null;
        List<Novel> found = data.novels.stream()
                .filter(n -> n.novelName.contains(key) || n.author.contains(key)).toList();
        JsonArray list = new JsonArray();
        long first = (long) (page - 1) * pageSize;
        for (long i = first; i < first + pageSize && i < found.size(); i++) list.add(novelVo(found.get((int) i)));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private JsonElement hotKeywords() {
        JsonArray words = new JsonArray();
        for (String w : data.keywords) {
            JsonObject o = new JsonObject();
            o.addProperty("word", w);
            words.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("keyword", words);
        o.add("rankList", ranked(n -> true, BY_READS, 10));
        return o;
    }

    private JsonElement read(int chapterId) {
        Novel n = byId.get(chapterId / 1000);
        int num = chapterId % 1000;
        if (n == null || num < 1 || num > n.chapterCount) return null;
        n.readNum++;
        chapterReads.merge(chapterId, 1, Integer::sum);
        return new JsonObject();
    }

    private JsonElement feedback(JsonObject req) {
        String content = req.has("content") && !req.get("content").isJsonNull() ? req.get("content").getAsString() : "";
        String account = req.has("account") && !req.get("account").isJsonNull() ? req.get("account").getAsString() : "";
        if (content.isBlank()) return null;
        feedback.add(new Feedback(content, account));
        return new JsonObject();
    }

    // ---- computed novels and chapters ----

    private JsonArray ranked(Predicate<Novel> filter, Comparator<Novel> order, int max) {
        JsonArray list = new JsonArray();
        data.novels.stream().filter(filter).sorted(order.thenComparingInt(n -> n.novelId))
                .limit(max).forEach(n -> list.add(novelVo(n)));
        return list;
    }

    /** The novel as BeanNovelVo / BeanRank JSON (both share these keys). */
    private JsonObject novelVo(Novel n) {
        JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
        o.remove("chapterCount");
        o.remove("scenes");
        int words = 0;
        for (int num = 1; num <= n.chapterCount; num++) words += content(n, num).length();
        o.addProperty("bksize", words);
        o.addProperty("enableNum", n.chapterCount);
        o.addProperty("lastChapterId", chapterId(n, n.chapterCount));
        o.addProperty("lastChapterName", chapterName(n, n.chapterCount));
        return o;
    }

    /** The chapter as BeanChapter JSON; the chapter list leaves the content out. */
    private JsonObject chapter(Novel n, int num, boolean withContent) {
        String content = content(n, num);
        JsonObject o = new JsonObject();
        o.addProperty("id", chapterId(n, num));
        o.addProperty("chapterId", chapterId(n, num));
        o.addProperty("novelId", n.novelId);
        o.addProperty("novelName", n.novelName);
        o.addProperty("num", num);
        o.addProperty("name", chapterName(n, num));
        o.addProperty("words", content.length());
        o.addProperty("readNum", chapterReads.getOrDefault(chapterId(n, num), 0));
        o.addProperty("enable", true);
        if (withContent) o.addProperty("content", content);
        return o;
    }

    private static int chapterId(Novel n, int num) {
        return n.novelId * 1000 + num;
    }

    private static String scene(Novel n, int num) {
        return n.scenes.get((num - 1) % n.scenes.size());
    }

    private static String chapterName(Novel n, int num) {
        int round = (num - 1) / n.scenes.size() + 1;
        return "第" + num + "章 " + scene(n, num) + (round > 1 ? "·" + round : "");
    }

    private static String content(Novel n, int num) {
        StringBuilder text = new StringBuilder();
        for (int line = 1; line <= LINE_COUNT; line++) {
            String pattern = LINES[(line + num - 1) % LINES.length];
            if (line > 1) text.append('\n');
            text.append("\u3000\u3000").append(String.format(pattern,
                    n.novelName, n.author, n.tagName, n.remark, scene(n, num), num, line));
        }
        return text.toString();
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
