package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proto.ClassroomProtos;

/**
 * The class library's services: a live class's room, its students' study points (ranking, the
 * avatar service, the scoring rules), its products, and its recording (playback lines, play mode,
 * the media files themselves, dot marks, download reports). A class is named by the live id in
 * the token ("key|x|ts|userId|groupId|liveId|type"). Answers are this library's own envelope
 * ({"code":0,...}); the playback services send theirs encoded as the library reads them
 * (EncryptUtils.decryptByEncryKey: Base64 of each byte plus 81).
 */
public final class ClassLibArea implements ApiServer.Area {
    /** Study points each activity earns, as the rules service tells the app. */
    private final Map<String, Integer> rules = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Record> records = new LinkedHashMap<>();
    private final java.util.Set<String> noteGroups = new java.util.HashSet<>();
    /** The class tokens this library issued; the room server lets only these in. */
    private final java.util.Set<String> tokens = new java.util.HashSet<>();
    /** The room server of the running API stand-in (the one before is closed when a new one starts). */
    private static ClassRoomServer roomServer;
    /** The chat server of the running API stand-in, replaced as the room server is. */
    private static ClassChatServer chatServer;
    /** The whiteboard server of the running API stand-in, replaced as the room server is. */
    private static ClassBoardServer boardServer;
    /** Each student's marks, replay progress and notes of a class. */
    private final ClassLibStudent students = new ClassLibStudent(this);

    public ClassLibArea() {
        rules.put("liveonline", 1);
        rules.put("chatvalue", 2);
        rules.put("mediavalue", 3);
        rules.put("questionvalue", 5);
    }

    static final class Room {
        String title;
        String beginTime;
        String teacher;
        /** How many places the ranking shows; a student below them is "not on the list". */
        int shown = 10;
        /** Whether a big class's top bar shows its head count (the class's live config). */
        boolean headCount = true;
        final Map<String, Student> students = new LinkedHashMap<>();
        final List<Map<String, Object>> products = new ArrayList<>();
    }

    static final class Student {
        String id;
        String name;
        final Map<String, Integer> values = new LinkedHashMap<>();

        int total() {
            int total = 0;
            for (int v : values.values()) total += v;
            return total;
        }
    }

    static final class Record {
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final List<String> media = new ArrayList<>();
        final Map<String, Long> durations = new LinkedHashMap<>();
        final List<Map<String, Object>> marks = new ArrayList<>();
        /** The class's chat, each line with its offset (seconds into the class), in order. */
        final List<JsonObject> chats = new ArrayList<>();
        /** The teacher's broadcasts and their stops, each with its offset, in order. */
        final List<JsonObject> broadcasts = new ArrayList<>();
        long reportedBytes;
    }

    // ---- what tests and other areas set up ----

    public synchronized void addRoom(String liveId, String title, String beginTime, String teacher) {
        Room room = room(liveId);
        room.title = title;
        room.beginTime = beginTime;
        room.teacher = teacher;
    }

    public synchronized void addStudent(String liveId, String userId, String name) {
        Student student = new Student();
        student.id = userId;
        student.name = name;
        room(liveId).students.put(userId, student);
    }

    /** A student did something that earns points (a key of the rules: liveonline, chatvalue ...). */
    public synchronized void addActivity(String liveId, String userId, String kind) {
        Student student = room(liveId).students.get(userId);
        student.values.merge(kind, rules.get(kind), Integer::sum);
    }

    public synchronized void addProduct(String liveId, String id, String name, String price, String count) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productid", id);
        product.put("productname", name);
        product.put("productprice", price);
        product.put("productcount", count);
        room(liveId).products.add(product);
    }

    /** Whether the class's top bar shows how many students are in it (it does unless set not to). */
    public synchronized void showHeadCount(String liveId, boolean show) {
        room(liveId).headCount = show;
    }

    /** A recorded media file of a class (mp4, mp3), played in the order added. */
    public synchronized void addRecordFile(String liveId, String name, byte[] bytes, long durationSec) {
        Record record = record(liveId);
        record.files.put(name, bytes);
        record.media.add(name);
        record.durations.put(name, durationSec);
    }

    /** A recorded class as a playlist: name.m3u8 listing one .ts file per segment. */
    public synchronized void addRecordPlaylist(String liveId, String name, List<byte[]> segments, long durationSec) {
        Record record = record(liveId);
        StringBuilder playlist = new StringBuilder("#EXTM3U\n");
        for (int i = 0; i < segments.size(); i++) {
            String segment = name + "_" + i + ".ts";
            record.files.put(segment, segments.get(i));
            playlist.append("#EXTINF:10,\n").append(segment).append('\n');
        }
        playlist.append("#EXT-X-ENDLIST\n");
        record.files.put(name + ".m3u8", playlist.toString().getBytes(StandardCharsets.UTF_8));
        record.media.add(name + ".m3u8");
        record.durations.put(name + ".m3u8", durationSec);
    }

    /**
     * A class recorded as data for local play: its room messages (media by msgtype 52 with "cdn"
     * files, or 62) and its board messages, served as room.qxc and wb.qxc; its play mode is then
     * "data".
     */
    public synchronized void addDataRecord(String liveId, String roomJson, String wbJson) {
        Record record = record(liveId);
        record.files.put("room.qxc", roomJson.getBytes(StandardCharsets.UTF_8));
        record.files.put("wb.qxc", wbJson.getBytes(StandardCharsets.UTF_8));
    }

    /** A chat line said in the class, offsetSec seconds after its start (usertype 1: a student). */
    public synchronized void addChat(String liveId, long offsetSec, String userId, String userName, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        JsonObject content = new JsonObject();
        content.addProperty("txt", text);
        message.add("content", content);
        JsonObject chat = new JsonObject();
        chat.addProperty("userid", userId);
        chat.addProperty("username", userName);
        chat.addProperty("usertype", 1);
        chat.addProperty("offset", offsetSec);
        chat.addProperty("timestamp", offsetSec);
        chat.add("message", message);
        record(liveId).chats.add(chat);
    }

    /**
     * A message the teacher broadcast to the class, offsetSec seconds after its start; its id is
     * returned. A later stop at an offset ends the run of broadcasts (msgId null) or withdraws one.
     */
    public synchronized String addBroadcast(String liveId, long offsetSec, String userId, String userName, String text) {
        List<JsonObject> broadcasts = record(liveId).broadcasts;
        JsonObject message = new JsonObject();
        message.addProperty("id", "b" + (broadcasts.size() + 1));
        JsonObject content = new JsonObject();
        content.addProperty("txt", text);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 1);
        msg.add("content", content);
        message.addProperty("msg", ApiServer.GSON.toJson(msg));
        message.addProperty("userid", userId);
        message.addProperty("name", userName);
        message.addProperty("type", 0);
        message.addProperty("offset", offsetSec);
        message.addProperty("ts", offsetSec);
        broadcasts.add(message);
        return message.get("id").getAsString();
    }

    public synchronized void stopBroadcast(String liveId, long offsetSec, String msgId) {
        JsonObject stop = new JsonObject();
        stop.addProperty("stop", 1);
        if (msgId != null) stop.addProperty("msgid", msgId);
        stop.addProperty("offset", offsetSec);
        stop.addProperty("ts", offsetSec);
        record(liveId).broadcasts.add(stop);
    }

    /**
     * The room server's answer to a replay's data request of a class recorded as data: its room
     * messages (600), its board messages (602) or the board messages of one page of a document
     * (604; a message without a page is on page 0001), zipped as the replay reads them; or the
     * address of a media file played in the class (606; none for a file the recording lacks).
     */
    synchronized byte[] replayData(String liveId, int type, byte[] message) throws java.io.IOException {
        if (type == 606) {
            String name = ClassroomProtos.MediaUrlRq.parseFrom(message).getUrl();
            String url = record(liveId).files.containsKey(name) ? System.getProperty(ApiServer.URL_PROPERTY) + "/record/" + liveId + "/" + name : "";
            return ClassroomProtos.MediaUrlRs.newBuilder().setSrcUrl(name).setUrl(java.net.URLEncoder.encode(url, "UTF-8")).build().toByteArray();
        }
        byte[] file = record(liveId).files.get(type == 600 ? "room.qxc" : "wb.qxc");
        JsonArray messages = JsonParser.parseString(file == null ? "[]" : new String(file, StandardCharsets.UTF_8)).getAsJsonArray();
        if (type == 600) return ClassroomProtos.RoomInitDataRs.newBuilder().setData(zip(messages)).build().toByteArray();
        if (type == 602) return ClassroomProtos.WbInitDataRs.newBuilder().setData(zip(messages)).build().toByteArray();
        ClassroomProtos.WbPageDataRq rq = ClassroomProtos.WbPageDataRq.parseFrom(message);
        JsonArray page = new JsonArray();
        for (JsonElement item : messages) {
            JsonObject data = item.getAsJsonObject().getAsJsonObject("data");
            if (data == null || !data.has("docId")) continue;
            String pageId = data.has("pageId") ? data.get("pageId").getAsString() : "0001";
            if (rq.getParams().equals(data.get("docId").getAsString()) && rq.getPageId().equals(pageId)) page.add(item);
        }
        return ClassroomProtos.WbPageDataRs.newBuilder().setData(zip(page)).build().toByteArray();
    }

    /** A class token for a user of a student group to enter a live class of a type (its room, ranking, products). */
    public synchronized String issueToken(String userId, String groupId, String liveId, int liveType) {
        String token = "key" + tokens.size() + "|x|" + System.currentTimeMillis() / 1000 + "|" + userId + "|" + groupId + "|" + liveId + "|" + liveType;
        tokens.add(token);
        return token;
    }

    synchronized boolean issued(String token) {
        return tokens.contains(token);
    }

    /** The class console puts one of the class's products up: the room shows it to everyone in the class (its count where the card reads it). */
    public void putProductUp(String liveId, String productId) throws java.io.IOException {
        Map<String, Object> product;
        synchronized (this) {
            product = room(liveId).products.stream().filter(p -> productId.equals(p.get("productid"))).findFirst().get();
        }
        roomServer.broadcast(liveId, 102, proto.ClassroomProtos.ProductUpBC.newBuilder().setProductId(productId)
                .setProductName(String.valueOf(product.get("productname"))).setPrice(String.valueOf(product.get("productprice")))
                .setOriginalPrice(java.util.Objects.toString(product.get("productcount"), "")).build().toByteArray());
    }

    /** The class console shows one of the class's products as an ad: the room shows it to everyone in the class. */
    public void putAdUp(String liveId, String productId) throws java.io.IOException {
        Map<String, Object> product;
        synchronized (this) {
            product = room(liveId).products.stream().filter(p -> productId.equals(p.get("productid"))).findFirst().get();
        }
        roomServer.broadcast(liveId, 142, proto.ClassroomProtos.ProductUpBC.newBuilder().setProductId(productId)
                .setProductName(String.valueOf(product.get("productname"))).build().toByteArray());
    }

    /** The class console ends the live: the room tells everyone in the class that it is over. */
    public void endLive(String liveId) throws java.io.IOException {
        roomServer.broadcast(liveId, 181, proto.ClassroomProtos.LiveEndStatus.newBuilder().setStatus(1).build().toByteArray());
    }

    /** The teacher's console of this library's classes (a stand-in: see ClassConsole). */
    private final ClassConsole console = new ClassConsole(this);

    public ClassConsole console() {
        return console;
    }

    /** The room server of the running API stand-in, started if it is not, for the console. */
    synchronized ClassRoomServer roomServer() throws java.io.IOException {
        roomPort();
        return roomServer;
    }

    /** The chat server of the running API stand-in, started if it is not, for the console. */
    synchronized ClassChatServer chatServer() throws Exception {
        chatAddress();
        return chatServer;
    }

    /** Who is in a live class's room now. */
    public synchronized List<String> inRoom(String liveId) {
        return roomServer == null || roomServer.classes != this ? new ArrayList<>() : roomServer.inRoom(liveId);
    }

    private synchronized int roomPort() throws java.io.IOException {
        if (roomServer == null || roomServer.classes != this) {
            if (roomServer != null) roomServer.close();
            roomServer = new ClassRoomServer(this);
        }
        return roomServer.port();
    }

    private synchronized String chatAddress() throws Exception {
        if (chatServer == null || chatServer.classes != this) {
            if (chatServer != null) chatServer.close();
            chatServer = new ClassChatServer(this);
        }
        return chatServer.address();
    }

    private synchronized int boardPort() throws java.io.IOException {
        if (boardServer == null || boardServer.classes != this) {
            if (boardServer != null) boardServer.close();
            boardServer = new ClassBoardServer(this);
        }
        return boardServer.port();
    }

    /** Opens cloud notes to a student group. */
    public synchronized void openNotes(String groupId) {
        noteGroups.add(groupId);
    }

    synchronized String roomTitle(String liveId) {
        return room(liveId).title;
    }

    synchronized boolean headCountShown(String liveId) {
        return room(liveId).headCount;
    }

    synchronized String roomBegin(String liveId) {
        return room(liveId).beginTime;
    }

    synchronized boolean hasRecordFile(String liveId, String name) {
        return record(liveId).files.containsKey(name);
    }

    public synchronized long reportedBytes(String liveId) {
        return record(liveId).reportedBytes;
    }

    private Room room(String liveId) {
        return rooms.computeIfAbsent(liveId, k -> new Room());
    }

    private Record record(String liveId) {
        return records.computeIfAbsent(liveId, k -> new Record());
    }

    private static String field(String token, int index) {
        String[] parts = token == null ? new String[0] : token.split("\\|");
        if (parts.length <= index) throw new ApiServer.Fail(401, "bad token");
        return parts[index];
    }

    static String liveId(ApiServer.Request r) {
        return field(r.param("token"), 5);
    }

    static String userId(ApiServer.Request r) {
        return field(r.param("token"), 3);
    }

    static ApiServer.Raw json(JsonElement body) {
        return new ApiServer.Raw("application/json; charset=utf-8", ApiServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The playback services' encoding: each byte plus 81, then Base64. */
    /** A server line list of one line, a port on this machine (room and whiteboard lines). */
    private static ApiServer.Raw serverList(int port) {
        JsonObject line = new JsonObject();
        line.addProperty("ip", "127.0.0.1");
        line.addProperty("port", port);
        return serverList(line);
    }

    /** A server line list of one line, a host:port address (chat lines). */
    private static ApiServer.Raw serverList(String addr) {
        JsonObject line = new JsonObject();
        line.addProperty("addr", addr);
        return serverList(line);
    }

    /** The line list as the class library reads it: serverlist, encoded as the line lists are. */
    private static ApiServer.Raw serverList(JsonObject line) {
        line.addProperty("id", 1);
        JsonArray list = new JsonArray();
        list.add(line);
        JsonObject body = new JsonObject();
        body.add("serverlist", list);
        return encoded(body);
    }

    static ApiServer.Raw encoded(JsonElement body) {
        byte[] bytes = ApiServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] += 81;
        return new ApiServer.Raw("text/plain", Base64.getEncoder().encode(bytes));
    }

    /** The chat service's (and the room server's replay data) encoding: gzip, then Base64. */
    private static String zip(JsonElement body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(out)) {
            gzip.write(ApiServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static ApiServer.Raw zipped(JsonElement body) {
        return new ApiServer.Raw("text/plain", zip(body).getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("code", 0);
        return body;
    }

    private List<Student> ranked(String liveId) {
        List<Student> list = new ArrayList<>(room(liveId).students.values());
        list.sort(Comparator.comparingInt(Student::total).reversed());
        return list;
    }

    @Override
    public void register(ApiServer s) {
        s.get("/ris/get_roominfo", r -> {
            synchronized (this) {
                Room room = room(liveId(r));
                JsonObject data = new JsonObject();
                data.addProperty("title", room.title);
                data.addProperty("begintime", room.beginTime);
                JsonObject body = ok();
                body.add("data", data);
                return json(body);
            }
        });
        // The ranking service's address; its requests come back here through the app's API setting.
        s.get("/rqs/room_rankings", r -> {
            JsonObject server = new JsonObject();
            server.addProperty("addr", "ranking.edu-cloud.example");
            JsonArray list = new JsonArray();
            list.add(server);
            JsonObject body = new JsonObject();
            body.addProperty("count", 1);
            body.add("serverlist", list);
            return json(body);
        });
        s.get("/v1/room/rankings", r -> {
            synchronized (this) {
                JsonObject content = new JsonObject();
                content.addProperty("show_num", room(liveId(r)).shown);
                // The ranking is on while it shows any places.
                content.addProperty("enable", room(liveId(r)).shown > 0);
                JsonObject body = ok();
                body.add("content", content);
                return json(body);
            }
        });
        s.get("/v1/roominfo", r -> {
            synchronized (this) {
                Room room = room(liveId(r));
                JsonObject content = new JsonObject();
                content.addProperty("title", room.title);
                content.addProperty("beginTime", room.beginTime);
                content.addProperty("teacherinfo", room.teacher);
                content.addProperty("liveid", liveId(r));
                JsonObject body = ok();
                body.add("content", content);
                return json(body);
            }
        });
        s.get("/v1/user/avatar/token", r -> {
            liveId(r);
            JsonObject content = new JsonObject();
            content.addProperty("address", "https://ranking.edu-cloud.example/v1/user/avatar/list");
            content.addProperty("sign", Integer.toHexString(r.param("token").hashCode()));
            content.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            JsonObject body = ok();
            body.add("content", content);
            return json(body);
        });
        s.post("/v1/user/avatar/list", r -> {
            synchronized (this) {
                JsonArray data = new JsonArray();
                JsonArray ids = r.json.getAsJsonObject().getAsJsonArray("userIds");
                for (JsonElement id : ids) {
                    for (Room room : rooms.values()) {
                        Student student = room.students.get(id.getAsString());
                        if (student != null) {
                            JsonObject user = new JsonObject();
                            user.addProperty("id", student.id);
                            user.addProperty("name", student.name);
                            data.add(user);
                            break;
                        }
                    }
                }
                JsonObject body = ok();
                body.add("data", data);
                return json(body);
            }
        });
        ApiServer.Handler userTop = r -> {
            synchronized (this) {
                List<Student> list = ranked(liveId(r));
                String me = userId(r);
                JsonObject body = new JsonObject();
                int sort = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(me)) sort = i + 1;
                }
                Student student = room(liveId(r)).students.get(me);
                body.addProperty("sort", sort);
                body.addProperty("total", student == null ? 0 : student.total());
                for (String kind : new String[]{"livevalue", "chatvalue", "answervalue", "mediavalue"}) {
                    String rule = kind.equals("livevalue") ? "liveonline" : kind.equals("answervalue") ? "questionvalue" : kind;
                    body.addProperty(kind, student == null ? 0 : student.values.getOrDefault(rule, 0));
                }
                return json(body);
            }
        };
        s.post("/usertopreport", userTop);
        s.post("/replayusertopreport", userTop);
        ApiServer.Handler roomTop = r -> {
            synchronized (this) {
                JsonArray list = new JsonArray();
                for (Student student : ranked(liveId(r))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userid", student.id);
                    row.addProperty("username", student.name);
                    row.addProperty("total", student.total());
                    list.add(row);
                }
                return json(list);
            }
        };
        s.post("/roomtopreport", roomTop);
        s.post("/replayroomtopreport", roomTop);
        s.get("/groupconfig/{file}", r -> {
            synchronized (this) {
                if (r.param("file").startsWith("stu_config_")) {
                    // A student group's class tools: cloud notes are open to the groups given.
                    String group = r.param("file").substring("stu_config_".length()).replace(".json", "");
                    JsonObject body = new JsonObject();
                    body.addProperty("openNode", noteGroups.contains(group));
                    return json(body);
                }
                if (!r.param("file").startsWith("data_ext_config_")) throw new ApiServer.Fail(404, "no such config");
                JsonArray config = new JsonArray();
                for (Map.Entry<String, Integer> rule : rules.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", rule.getKey());
                    item.addProperty("title", rule.getKey());
                    item.addProperty("desc", "+{}");
                    item.addProperty("new_desc", "+{}");
                    item.addProperty("value", rule.getValue());
                    config.add(item);
                }
                JsonObject body = new JsonObject();
                body.add("data_ext_config", config);
                // a question round's points (right, wrong, a right answer in a run) and the most that chat earns in a class
                JsonObject question = new JsonObject();
                question.addProperty("right", rules.get("questionvalue"));
                question.addProperty("right_desc", "答对{}，");
                question.addProperty("wrong", 1);
                question.addProperty("wrong_desc", "答错{}，");
                question.addProperty("consecutiveright", 2);
                question.addProperty("consecutiveright_desc", "连对再{}");
                body.add("data_ext_config_sub_question", question);
                JsonObject chat = new JsonObject();
                chat.addProperty("desc", "，每节课最多{}");
                chat.addProperty("maxvalue", 10 * rules.get("chatvalue"));
                body.add("data_ext_config_sub_chat", chat);
                return json(body);
            }
        });
        s.get("/product/productlist", r -> {
            synchronized (this) {
                JsonObject data = new JsonObject();
                data.addProperty("products", ApiServer.GSON.toJson(room(liveId(r)).products));
                JsonObject body = ok();
                body.add("data", data);
                return json(body);
            }
        });
        // ---- recordings ----
        s.get("/playbackquerymb", r -> {
            synchronized (this) {
                String liveId = liveId(r);
                Record record = record(liveId);
                if (record.media.isEmpty()) {
                    // No recording (yet): the service answers a failure, as the library reads a "code".
                    JsonObject body = new JsonObject();
                    body.addProperty("code", 404);
                    body.addProperty("msg", "回放不存在");
                    return encoded(body);
                }
                JsonArray data = new JsonArray();
                boolean playlist = false;
                for (String name : record.media) {
                    JsonObject item = new JsonObject();
                    item.addProperty("cdn_url", "http://" + r.header("Host") + "/record/" + liveId + "/" + name);
                    item.addProperty("size", record.files.get(name).length);
                    item.addProperty("duration", record.durations.get(name));
                    data.add(item);
                    playlist |= name.endsWith(".m3u8");
                }
                JsonObject line = new JsonObject();
                line.addProperty("line", "1");
                line.addProperty("title", "1");
                line.addProperty("default", "true");
                line.addProperty("type", playlist ? "m3u8" : "mp4");
                line.add("data", data);
                JsonArray lines = new JsonArray();
                lines.add(line);
                // The play-line query answers its lines alone: a "code" in it means a failure.
                JsonObject body = new JsonObject();
                body.add("lines", lines);
                return encoded(body);
            }
        });
        // The clip list of a recorded class as the list player reads it (plain JSON).
        s.get("/urlmedia.json", r -> {
            synchronized (this) {
                String liveId = liveId(r);
                Record record = record(liveId);
                JsonArray data = new JsonArray();
                for (String name : record.media) {
                    JsonObject item = new JsonObject();
                    item.addProperty("cdn_url", "http://" + r.header("Host") + "/record/" + liveId + "/" + name);
                    item.addProperty("size", record.files.get(name).length);
                    item.addProperty("duration", record.durations.get(name));
                    data.add(item);
                }
                JsonObject body = new JsonObject();
                body.addProperty("title", room(liveId).title);
                body.add("data", data);
                return json(body);
            }
        });
        s.get("/playbackmode", r -> {
            String kind;
            synchronized (this) {
                kind = record(liveId(r)).files.containsKey("room.qxc") ? "data" : "video";
            }
            JsonObject data = new JsonObject();
            data.addProperty("default", kind);
            JsonArray mode = new JsonArray();
            mode.add(kind);
            data.add("mode", mode);
            JsonObject body = ok();
            body.add("data", data);
            return encoded(body);
        });
        // The lines of a class recorded as data; the room server then serves its messages.
        s.get("/dataplaybackquerymb", r -> {
            synchronized (this) {
                JsonObject body = new JsonObject();
                if (!record(liveId(r)).files.containsKey("room.qxc")) {
                    body.addProperty("code", 404);
                    body.addProperty("msg", "回放不存在");
                    return encoded(body);
                }
                JsonObject line = new JsonObject();
                line.addProperty("line", "1");
                line.addProperty("default", "true");
                JsonArray lines = new JsonArray();
                lines.add(line);
                body.add("lines", lines);
                return encoded(body);
            }
        });
        s.get("/dataplaybackdownload", r -> {
            synchronized (this) {
                String liveId = liveId(r);
                if (!record(liveId).files.containsKey("room.qxc")) {
                    JsonObject body = new JsonObject();
                    body.addProperty("code", 1);
                    body.addProperty("msg", "no play data");
                    return encoded(body);
                }
                String base = "http://" + r.header("Host") + "/record/" + liveId + "/";
                JsonObject data = new JsonObject();
                data.addProperty("room", base + "room.qxc");
                data.addProperty("wb", base + "wb.qxc");
                JsonObject body = ok();
                body.add("data", data);
                return encoded(body);
            }
        });
        // The room server's lines (encoded as the line lists are), for students and teachers alike.
        ApiServer.Handler roomLines = r -> serverList(roomPort());
        s.get("/rqs/srproxy", roomLines);
        s.get("/rqs/trproxy", roomLines);
        // A replay logs in to the same room server before its recording plays.
        s.get("/rqs/replaysvr", roomLines);
        // The chat server's lines for students and teachers (addr is host:port, as the chat socket's URL takes it).
        ApiServer.Handler chatLines = r -> serverList(chatAddress());
        s.get("/rqs/schatsvr", chatLines);
        s.get("/rqs/tchatsvr", chatLines);
        // The whiteboard server's lines for students and teachers, in the room lines' form.
        ApiServer.Handler boardLines = r -> serverList(boardPort());
        s.get("/rqs/swbproxy", boardLines);
        s.get("/rqs/twbproxy", boardLines);
        // The class's announcements so far (the console posts them), as a student's list asks for them.
        s.get("/toptips", r -> {
            JsonObject body = ok();
            body.add("data", console.announcements(liveId(r)));
            return json(body);
        });
        // The chat service's address; its requests come back here through the app's API setting.
        s.get("/rqs/chatquery", r -> {
            JsonObject server = new JsonObject();
            server.addProperty("addr", "chat.edu-cloud.example");
            JsonArray list = new JsonArray();
            list.add(server);
            JsonObject body = new JsonObject();
            body.add("serverlist", list);
            return json(body);
        });
        // The chat said from offset (seconds) for limit seconds, zipped as the chat replay reads it.
        s.get("/openapi/chat_info", r -> {
            synchronized (this) {
                long from = r.intParam("offset", 0);
                long to = from + r.intParam("limit", 60);
                JsonArray content = new JsonArray();
                for (JsonObject chat : record(liveId(r)).chats) {
                    long offset = chat.get("offset").getAsLong();
                    if (offset >= from && offset < to) content.add(chat);
                }
                JsonObject body = ok();
                body.add("content", content);
                return zipped(body);
            }
        });
        // The teacher's broadcasts from offset (seconds) for limit seconds, zipped as the replay reads them.
        s.get("/openapi/broadmsg", r -> {
            synchronized (this) {
                long from = r.intParam("offset", 0);
                long to = from + r.intParam("limit", 60);
                JsonArray content = new JsonArray();
                for (JsonObject message : record(liveId(r)).broadcasts) {
                    long offset = message.get("offset").getAsLong();
                    if (offset >= from && offset < to) content.add(message);
                }
                JsonObject body = ok();
                body.add("content", content);
                return zipped(body);
            }
        });
        // The address of the class's chat for a download to keep (encoded as the playback services answer).
        s.get("/openapi/chat_history", r -> {
            JsonObject body = ok();
            body.addProperty("addr", System.getProperty(ApiServer.URL_PROPERTY) + "/openapi/chat_file/" + liveId(r));
            return encoded(body);
        });
        // The class's chat and broadcasts, timed in seconds over the one span the class was recorded, as a downloaded replay reads them.
        s.get("/openapi/chat_file/{liveId}", r -> {
            synchronized (this) {
                Record record = record(r.param("liveId"));
                JsonArray span = new JsonArray();
                span.add(0);
                span.add(record.durations.values().stream().mapToLong(Long::longValue).sum());
                JsonArray spans = new JsonArray();
                spans.add(span);
                JsonObject body = new JsonObject();
                body.add("content", ApiServer.GSON.toJsonTree(record.chats));
                body.add("broadmsg", ApiServer.GSON.toJsonTree(record.broadcasts));
                body.add("record_interval", spans);
                return json(body);
            }
        });
        ApiServer.Handler marks = r -> {
            synchronized (this) {
                JsonObject body = ok();
                JsonArray data = ApiServer.GSON.toJsonTree(record(liveId(r)).marks).getAsJsonArray();
                // and the marks students set in the class and its replay: everyone's, or the user's own
                data.addAll(students.strip(liveId(r), r.path.startsWith("/user") ? userId(r) : null));
                body.add("data", data);
                return encoded(body);
            }
        };
        s.get("/replaydotmarklist", marks);
        s.get("/userreplaydotmarklist", marks);
        students.register(s);
        s.post("/downloadstat", r -> {
            synchronized (this) {
                record(liveId(r)).reportedBytes += r.intParam("bytes", 0);
                return json(ok());
            }
        });
        s.get("/record/{liveId}/{name}", r -> {
            synchronized (this) {
                Record record = record(r.param("liveId"));
                byte[] bytes = record.files.get(r.param("name"));
                if (bytes == null) throw new ApiServer.Fail(404, "no such file");
                ApiServer.Raw file = new ApiServer.Raw(r.param("name").endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "application/octet-stream", bytes);
                // a media file's length, in seconds, as media servers tell it
                if (record.durations.containsKey(r.param("name"))) file.headers.put("X-Content-Duration", String.valueOf(record.durations.get(r.param("name"))));
                return file;
            }
        });
    }
}
