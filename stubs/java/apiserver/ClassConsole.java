package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import proto.ClassroomProtos;

/**
 * A plain stand-in for the live class's teacher console (the teacher's side of the class, a host
 * program that is not rebuilt). Each call is what the teacher does in a class (named by its live
 * id), put into the class through the room server (ClassRoomServer) or the chat server
 * (ClassChatServer) as those servers send it. The students' replies reach the console through the
 * room server, which answers them from what the console set and the students sent: a question's
 * and a quiz's answers are counted into their results, a sign-in is taken, a red packet is opened
 * for the students the teacher picked, a lucky bag is joined and drawn among those who joined,
 * and raised hands, answered invitations and line switches are kept for the teacher to read.
 */
public final class ClassConsole {
    private final ClassLibArea classes;
    private final Map<String, Live> lives = new LinkedHashMap<>();
    private long nextId = 1;

    /** What the teacher has set in one class, and what its students sent back. */
    private static final class Live {
        long teacherId;
        String teacherName;
        ClassroomProtos.TeacherUpMediaBC stream;
        boolean chatClosed;
        long questionId;
        int labels;
        int options;
        Set<Long> right = new LinkedHashSet<>();
        final Map<String, List<Long>> answers = new LinkedHashMap<>();
        List<long[]> quiz = new ArrayList<>();
        final Map<String, Map<Long, List<Long>>> quizAnswers = new LinkedHashMap<>();
        final List<String> signedIn = new ArrayList<>();
        long redPacket;
        Set<String> redPacketWinners = new LinkedHashSet<>();
        long luckyBag;
        final Map<String, String> joined = new LinkedHashMap<>();
        final Map<String, Long> hands = new LinkedHashMap<>();
        final List<String> replies = new ArrayList<>();
        final Set<String> muted = new LinkedHashSet<>();
        final List<JsonObject> announcements = new ArrayList<>();
    }

    ClassConsole(ClassLibArea classes) {
        this.classes = classes;
    }

    private Live live(String liveId) {
        return lives.computeIfAbsent(liveId, k -> new Live());
    }

    private void all(String liveId, int type, com.google.protobuf.MessageLite message) throws IOException {
        classes.roomServer().broadcast(liveId, type, message.toByteArray());
    }

    private void one(String liveId, String userId, int type, com.google.protobuf.MessageLite message) throws IOException {
        classes.roomServer().sendTo(liveId, userId, type, message.toByteArray());
    }

    // ---- the teacher in the class ----

    /** The teacher comes into the class (a user of role 1); students who come later are told too. */
    public void teacherIn(String liveId, long teacherId, String name) throws IOException {
        synchronized (this) {
            live(liveId).teacherId = teacherId;
            live(liveId).teacherName = name;
        }
        all(liveId, 8, ClassroomProtos.UserInNotify.newBuilder().setUserId(teacherId).setUserName(name).setUserType(1).build());
    }

    public void teacherOut(String liveId) throws IOException {
        long teacherId;
        synchronized (this) {
            teacherId = live(liveId).teacherId;
            live(liveId).teacherName = null;
            live(liveId).stream = null;
        }
        all(liveId, 9, ClassroomProtos.UserOutNotify.newBuilder().setUserId(teacherId).build());
    }

    /** The teacher's stream goes up (media type 1 audio, 2 video), under a title; students who come later see it too. */
    public void streamUp(String liveId, int mediaType, String streamName, String title) throws IOException {
        ClassroomProtos.TeacherUpMediaBC up = ClassroomProtos.TeacherUpMediaBC.newBuilder().setMediaType(mediaType)
                .setMediaId(streamName).setWidth(1280).setHeight(720).setDownMediaId(title).build();
        synchronized (this) {
            live(liveId).stream = up;
        }
        all(liveId, 52, up);
    }

    public void streamDown(String liveId) throws IOException {
        String name;
        synchronized (this) {
            Live live = live(liveId);
            name = live.stream == null ? "" : live.stream.getMediaId();
            live.stream = null;
        }
        all(liveId, 53, ClassroomProtos.TeacherDownMediaBC.newBuilder().setMediaId(name).build());
    }

    /** What a student who comes into the class is told of it: the teacher in it, the stream up, the chat closed. */
    void joined(String liveId, DataOutputStream out) throws IOException {
        List<Object[]> told = new ArrayList<>();
        synchronized (this) {
            Live live = live(liveId);
            if (live.teacherName != null) told.add(new Object[]{8, ClassroomProtos.UserInNotify.newBuilder().setUserId(live.teacherId)
                    .setUserName(live.teacherName).setUserType(1).build()});
            if (live.stream != null) told.add(new Object[]{52, live.stream});
            if (live.chatClosed) told.add(new Object[]{36, ClassroomProtos.ChatAllMgr.newBuilder().setEnabled(false).build()});
        }
        for (Object[] message : told) ClassFrameServer.send(out, (int) message[0], ((com.google.protobuf.MessageLite) message[1]).toByteArray());
    }

    /** The study-value ranking's "+N" pops start (411) or stop (412). */
    public void studyValues(String liveId, boolean on) throws IOException {
        classes.roomServer().broadcast(liveId, on ? 411 : 412, new byte[0]);
    }

    // ---- questions and quizzes ----

    /**
     * The teacher asks a question of options (labels 0 对/错, 1 是/否, 2 A–H), single or multiple
     * choice, whose right options are given (1-based).
     */
    public void askQuestion(String liveId, long questionId, int labels, int options, boolean multiple, long... right) throws IOException {
        synchronized (this) {
            Live live = live(liveId);
            live.questionId = questionId;
            live.labels = labels;
            live.options = labels == 2 ? options : 2;
            live.right = new LinkedHashSet<>();
            for (long r : right) live.right.add(r);
            live.answers.clear();
        }
        all(liveId, 85, ClassroomProtos.QuestionNotify.newBuilder().setQuestionId(questionId).setQuestionType(labels)
                .setOptionCount(options).setQuestionCount(multiple ? 1 : 0).build());
    }

    /** How many students answered the question or quiz that runs now. */
    public synchronized int answered(String liveId) {
        return Math.max(live(liveId).answers.size(), live(liveId).quizAnswers.size());
    }

    /** The teacher stops the question: the answers received are counted and each student sees the results. */
    public void stopQuestion(String liveId) throws IOException {
        ClassroomProtos.QuestionResultSync.Builder sync;
        synchronized (this) {
            Live live = live(liveId);
            List<ClassroomProtos.QuestionAnswer.AnswerOption> counts = counts(live.options, live.right, live.answers.values());
            sync = ClassroomProtos.QuestionResultSync.newBuilder().setQuestionId(live.questionId).setQuestionType(live.labels)
                    .addAllResult(counts).setAnswerList(share(rightly(live.right, live.answers.values()), live.answers.size()))
                    .setRightCount(String.valueOf(live.answers.size())).setTimeLimit(1);
            live.questionId = 0;
        }
        all(liveId, 87, sync.build());
    }

    /** The teacher closes the question's results. */
    public void closeQuestion(String liveId) throws IOException {
        all(liveId, 88, ClassroomProtos.TeacherQuestionStop.newBuilder().setStatus(1).build());
    }

    /**
     * The teacher sets a quiz: each question is {labels, options, multiple (0/1), right option...}
     * (labels and options as a question's); its questions are numbered from questionId on.
     */
    public void askQuiz(String liveId, long questionId, long[]... questions) throws IOException {
        ClassroomProtos.MultiQuestionNotify.Builder notify = ClassroomProtos.MultiQuestionNotify.newBuilder();
        synchronized (this) {
            Live live = live(liveId);
            live.quiz = new ArrayList<>();
            live.quizAnswers.clear();
            for (int i = 0; i < questions.length; i++) {
                long[] q = questions[i];
                live.quiz.add(q);
                // the screen reads the label set from questionIndex and the option count from countDownTime
                notify.addQuestion(ClassroomProtos.MultiQuestion.newBuilder().setQuestionId(questionId + i).setQuestionIndex(q[0])
                        .setCountDownTime(q[0] == 2 ? q[1] : 2).setMultiple(q[2]));
            }
            live.questionId = questionId;
        }
        all(liveId, 261, notify.build());
    }

    /** The teacher stops the quiz: each question's answers are counted and each student sees the results. */
    public void stopQuiz(String liveId) throws IOException {
        ClassroomProtos.MultiQuestionResultSync.Builder sync = ClassroomProtos.MultiQuestionResultSync.newBuilder();
        synchronized (this) {
            Live live = live(liveId);
            for (int i = 0; i < live.quiz.size(); i++) {
                long[] q = live.quiz.get(i);
                long id = live.questionId + i;
                Set<Long> right = new LinkedHashSet<>();
                for (int j = 3; j < q.length; j++) right.add(q[j]);
                List<List<Long>> given = new ArrayList<>();
                for (Map<Long, List<Long>> student : live.quizAnswers.values()) {
                    if (student.containsKey(id)) given.add(student.get(id));
                }
                // the screen reads the question's share of right answers from answer
                sync.addResult(ClassroomProtos.QuestionAnswer.newBuilder().setQuestionId(id).setQuestionIndex(q[0])
                        .setCountDownTime(q[0] == 2 ? q[1] : 2).setAnswer(share(rightly(right, given), given.size())).setUserCount(String.valueOf(given.size()))
                        .addAllAnswerCount(counts(q[0] == 2 ? (int) q[1] : 2, right, given)));
            }
            live.questionId = 0;
        }
        all(liveId, 263, sync.build());
    }

    public void closeQuiz(String liveId) throws IOException {
        all(liveId, 264, ClassroomProtos.TeacherMultiQuestionStop.newBuilder().setStatus(1).build());
    }

    /** Per option: how many chose it, its share of those who answered ("NN%") and whether it is right. */
    private static List<ClassroomProtos.QuestionAnswer.AnswerOption> counts(int options, Set<Long> right, java.util.Collection<List<Long>> answers) {
        List<ClassroomProtos.QuestionAnswer.AnswerOption> counts = new ArrayList<>();
        for (long option = 1; option <= options; option++) {
            int chose = 0;
            for (List<Long> answer : answers) if (answer.contains(option)) chose++;
            counts.add(ClassroomProtos.QuestionAnswer.AnswerOption.newBuilder().setQuestionIndex(option).setQuestionCount(chose)
                    .setIsResult(right.contains(option) ? 1 : 0).setSelectPercent(share(chose, answers.size()) + "%").build());
        }
        return counts;
    }

    private static int rightly(Set<Long> right, java.util.Collection<List<Long>> answers) {
        int rightly = 0;
        for (List<Long> answer : answers) if (new LinkedHashSet<>(answer).equals(right)) rightly++;
        return rightly;
    }

    private static String share(int part, int whole) {
        return String.valueOf(whole == 0 ? 0 : Math.round(part * 100f / whole));
    }

    // ---- sign-in, red packets, lucky bags ----

    /** The teacher asks the class to sign in. */
    public void startSignIn(String liveId) throws IOException {
        all(liveId, 224, ClassroomProtos.TeacherBookInBC.newBuilder().build());
    }

    /** The names the students signed in under, in order. */
    public synchronized List<String> signedIn(String liveId) {
        return new ArrayList<>(live(liveId).signedIn);
    }

    /** The teacher hands out a red packet, which the students of the given ids win when they open it. */
    public long startRedPacket(String liveId, String... winners) throws IOException {
        long id;
        synchronized (this) {
            id = nextId++;
            live(liveId).redPacket = id;
            live(liveId).redPacketWinners = new LinkedHashSet<>(java.util.Arrays.asList(winners));
        }
        all(liveId, 91, ClassroomProtos.LotteryNotifyBC.newBuilder().setLotteryId(id).setLotteryType(0).build());
        return id;
    }

    public void stopRedPacket(String liveId) throws IOException {
        long id;
        synchronized (this) {
            id = live(liveId).redPacket;
            live(liveId).redPacket = 0;
        }
        all(liveId, 107, ClassroomProtos.LotteryStop.newBuilder().setLotteryId(id).setState(1).build());
    }

    /**
     * The teacher drops a lucky bag: drawn after the seconds given, joined by sending the chat
     * line given; its prize is told in words and a picture.
     */
    public long startLuckyBag(String liveId, int seconds, String chatLine, String prize, String pictureUrl) throws IOException {
        long id;
        synchronized (this) {
            id = nextId++;
            live(liveId).luckyBag = id;
            live(liveId).joined.clear();
        }
        // the screen reads the countdown from command, the chat line from prize, the prize from count and the picture from duration
        all(liveId, 272, ClassroomProtos.TeacherLotteryFudaiBC.newBuilder().setLotteryId(id).setCommand(seconds).setPrize(chatLine)
                .setCount(prize).setDuration(pictureUrl).build());
        return id;
    }

    /** Who joined the lucky bag (ids), in order. */
    public synchronized List<String> luckyBagJoined(String liveId) {
        return new ArrayList<>(live(liveId).joined.keySet());
    }

    /** The teacher draws the lucky bag: of the students given, those who joined win. */
    public void drawLuckyBag(String liveId, String... userIds) throws IOException {
        ClassroomProtos.UserLotteryFudaiSelectNotify.Builder drawn = ClassroomProtos.UserLotteryFudaiSelectNotify.newBuilder();
        synchronized (this) {
            Live live = live(liveId);
            drawn.setLotteryId(live.luckyBag);
            for (String userId : userIds) {
                // the screen reads the winners' ids from session and their names from sessionUserId
                if (live.joined.containsKey(userId)) drawn.addSession(userId).addSessionUserId(live.joined.get(userId));
            }
        }
        all(liveId, 275, drawn.build());
    }

    public void stopLuckyBag(String liveId) throws IOException {
        long id;
        synchronized (this) {
            id = live(liveId).luckyBag;
        }
        all(liveId, 280, ClassroomProtos.UserLotteryFudaiStopBC.newBuilder().setLotteryId(id).build());
    }

    // ---- hands, invitations, pens, lines ----

    /** The teacher lets the class raise hands, or no longer. */
    public void allowHandUp(String liveId, boolean allowed) throws IOException {
        all(liveId, 122, ClassroomProtos.BigClassHandUpOp.newBuilder().setHandUp(allowed ? 1 : 0).build());
    }

    /** The students whose hands are up now. */
    public synchronized List<String> handsUp(String liveId) {
        List<String> up = new ArrayList<>();
        for (Map.Entry<String, Long> hand : live(liveId).hands.entrySet()) if (hand.getValue() != 0) up.add(hand.getKey());
        return up;
    }

    /** The teacher invites a student on stage (media type 1 audio, 2 video), or takes the invitation back. */
    public void invite(String liveId, String userId, int mediaType, boolean invited) throws IOException {
        long teacherId;
        synchronized (this) {
            teacherId = live(liveId).teacherId;
        }
        one(liveId, userId, 125, ClassroomProtos.BigClassMediaInteractRq.newBuilder().setFromUserId(teacherId)
                .setToUserId(Long.parseLong(userId)).setInviteType(invited ? 1 : 0).setMediaType(mediaType).build());
    }

    /** The teacher opens a student's pen on the board, or closes it. */
    public void pen(String liveId, String userId, boolean open) throws IOException {
        if (open) one(liveId, userId, 95, ClassroomProtos.GraffitiBC.newBuilder().setState(1).build());
        else one(liveId, userId, 96, ClassroomProtos.GraffitiStop.newBuilder().setState(0).build());
    }

    /** The teacher asks a student's screen for its device (1000) or lines (1002), or switches its line (1003, {"lineId":..}). */
    public void ask(String liveId, String userId, int msgType, String message) throws IOException {
        long teacherId;
        synchronized (this) {
            teacherId = live(liveId).teacherId;
        }
        one(liveId, userId, 60, ClassroomProtos.RoomTransMessageRq.newBuilder().setFromUserId(teacherId)
                .setToUserId(Long.parseLong(userId)).setMsgType(msgType).setMessage(message).build());
    }

    /** What the students' screens told the teacher (hands, invitations answered, questions asked of them), in order. */
    public synchronized List<String> replies(String liveId) {
        return new ArrayList<>(live(liveId).replies);
    }

    // ---- the class's screen ----

    public void countDown(String liveId, int seconds) throws IOException {
        all(liveId, 83, ClassroomProtos.CountDown.newBuilder().setTime(seconds).setStatus(seconds > 0 ? 1 : 0).build());
    }

    /** The teacher posts an announcement (its id is returned); students who come later find it in their list. */
    public long announce(String liveId, String text) throws IOException {
        JsonObject line = new JsonObject();
        line.addProperty("type", "1");
        line.addProperty("content", text);
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject msg = new JsonObject();
        msg.add("msg", lines);
        String time = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(new java.util.Date());
        long id;
        synchronized (this) {
            id = nextId++;
            JsonObject posted = new JsonObject();
            posted.addProperty("msgid", String.valueOf(id));
            posted.add("msg", msg);
            posted.addProperty("msgtime", time);
            live(liveId).announcements.add(posted);
        }
        all(liveId, 98, ClassroomProtos.TopTipMsgBC.newBuilder().setMsgId(id).setContent(msg.toString()).setShowTime(time).build());
        return id;
    }

    /** The teacher hides the announcement from the screen's top (the list keeps it). */
    public void hideAnnouncement(String liveId, long id) throws IOException {
        all(liveId, 99, ClassroomProtos.TopTipMsgDel.newBuilder().setMsgId(id).build());
    }

    public void removeAnnouncement(String liveId, long id) throws IOException {
        synchronized (this) {
            live(liveId).announcements.removeIf(a -> a.get("msgid").getAsString().equals(String.valueOf(id)));
        }
        all(liveId, 160, ClassroomProtos.TopTipMsgRemove.newBuilder().setMsgId(id).build());
    }

    /** The class's announcements as the list request answers them. */
    synchronized JsonArray announcements(String liveId) {
        JsonArray list = new JsonArray();
        for (JsonObject a : live(liveId).announcements) list.add(a);
        return list;
    }

    /** The teacher mutes one student's chat, or lets them speak again; the chat server drops what a muted student says. */
    public void mute(String liveId, String userId, boolean muted) throws IOException {
        synchronized (this) {
            if (muted) live(liveId).muted.add(userId);
            else live(liveId).muted.remove(userId);
        }
        // the screen mutes on disable 0
        one(liveId, userId, 27, ClassroomProtos.UserChatMgr.newBuilder().setUserId(Long.parseLong(userId)).setDisable(muted ? 0 : 1).build());
    }

    /** The teacher closes the class's chat to all students, or opens it. */
    public void muteAll(String liveId, boolean muted) throws IOException {
        synchronized (this) {
            live(liveId).chatClosed = muted;
        }
        all(liveId, 36, ClassroomProtos.ChatAllMgr.newBuilder().setEnabled(!muted).build());
    }

    synchronized boolean muted(String liveId, String userId) {
        return live(liveId).chatClosed || live(liveId).muted.contains(userId);
    }

    /** The teacher puts a student out of the class. */
    public void kick(String liveId, String userId) throws IOException {
        one(liveId, userId, 28, ClassroomProtos.KickoutUserRq.newBuilder().setUserId(Long.parseLong(userId)).build());
    }

    /** The teacher plays a media file (its address; a video or a sound) from a time on (ms), pauses it there or stops it. */
    public void playMedia(String liveId, String url, boolean video, long fromMs, long durationMs) throws IOException {
        // the screen reads the kind from type and the start from audio
        all(liveId, 62, ClassroomProtos.MediaPlayStart.newBuilder().setType(video ? "video" : "audio").setUrl(url).setAudio(fromMs)
                .setDuration(durationMs).setName(url).setSrcUrl(url).build());
    }

    public void pauseMedia(String liveId, String url, boolean video, long atMs, long durationMs) throws IOException {
        all(liveId, 63, ClassroomProtos.MediaPlayPause.newBuilder().setType(video ? "video" : "audio").setUrl(url).setAudio(atMs)
                .setDuration(durationMs).setName(url).build());
    }

    public void stopMedia(String liveId, String url, long atMs) throws IOException {
        all(liveId, 64, ClassroomProtos.MediaPlayStop.newBuilder().setUrl(url).setDuration(atMs).build());
    }

    /** The teacher takes the class's product (or ad) down. */
    public void putProductDown(String liveId, String productId, boolean ad) throws IOException {
        all(liveId, ad ? 144 : 104, ClassroomProtos.ProductDownBC.newBuilder().setProductId(productId).build());
    }

    /** The teacher opens a paper in the class (its page's address), or its analysis, or closes them. */
    public void paper(String liveId, String paperId, String title, String pageUrl, boolean analysis, boolean open) throws IOException {
        int type = analysis ? (open ? 307 : 309) : (open ? 303 : 305);
        // the screen reads the page's address from startTime
        all(liveId, type, ClassroomProtos.PaperExamStartBc.newBuilder().setPaperId(paperId).setPaperTitle(title).setStartTime(pageUrl).build());
    }

    // ---- the chat ----

    /** The teacher deletes a line of the class's chat (its id, as the chat list holds it). */
    public void deleteChat(String liveId, String chatId) throws Exception {
        classes.chatServer().delete(liveId, chatId);
    }

    /** The ids of the class's chat lines, in order. */
    public List<String> chatIds(String liveId) throws Exception {
        return classes.chatServer().ids(liveId);
    }

    /** The teacher puts chat lines (their ids) up for the whole class to read, as one broadcast (its id); or stops one. */
    public void broadcastChat(String liveId, String broadcastId, String... chatIds) throws Exception {
        classes.chatServer().broadcast(liveId, broadcastId, chatIds);
    }

    public void stopChatBroadcast(String liveId, String broadcastId) throws Exception {
        classes.chatServer().stopBroadcast(liveId, broadcastId);
    }

    /** The teacher plays an animation (its name) on every student's screen. */
    public void animate(String liveId, String name) throws Exception {
        classes.chatServer().animate(liveId, name);
    }

    // ---- the students' replies, as the room server hands them on ----

    /** A message a student in the class sent to the room; what it needs answered goes back to them. */
    void received(String liveId, String userId, String name, DataOutputStream out, int type, byte[] message) throws IOException {
        List<Object[]> answers = new ArrayList<>();
        synchronized (this) {
            Live live = live(liveId);
            if (type == 86) {
                ClassroomProtos.QuestionResult answer = ClassroomProtos.QuestionResult.parseFrom(message);
                if (answer.getQuestionIndex() == live.questionId && live.questionId != 0) live.answers.put(userId, answer.getUserAnswerList());
            } else if (type == 262) {
                Map<Long, List<Long>> mine = new LinkedHashMap<>();
                for (ClassroomProtos.QuestionResult answer : ClassroomProtos.MultiQuestionResult.parseFrom(message).getQuestionAnswersList()) {
                    mine.put(answer.getQuestionId(), answer.getAnswerMultipleList());
                }
                if (live.questionId != 0) live.quizAnswers.put(userId, mine);
            } else if (type == 227) {
                live.signedIn.add(ClassroomProtos.StudentBookInRq.parseFrom(message).getDeviceId());
                answers.add(new Object[]{228, ClassroomProtos.StudentBookInRs.newBuilder().setResult(0).build()});
            } else if (type == 92) {
                ClassroomProtos.LotteryResultRq open = ClassroomProtos.LotteryResultRq.parseFrom(message);
                if (open.getLotteryId() == live.redPacket && live.redPacket != 0) {
                    answers.add(new Object[]{93, ClassroomProtos.LotteryResultRs.newBuilder().setResult(live.redPacketWinners.contains(userId) ? 1 : 0).build()});
                }
            } else if (type == 273) {
                long id = ClassroomProtos.UserLotteryFudaiOpenRq.parseFrom(message).getLotteryId();
                if (id == live.luckyBag && id != 0) {
                    live.joined.put(userId, name);
                    answers.add(new Object[]{274, ClassroomProtos.UserLotteryFudaiOpenRs.newBuilder().setLotteryId(id).setResult(200).build()});
                    answers.add(new Object[]{276, ClassroomProtos.UserLotteryFudaiStatusNotify.newBuilder().setLotteryId(id).setStatus(1).build()});
                }
            } else if (type == 123) {
                long up = ClassroomProtos.BigClassUserHandUpRq.parseFrom(message).getHandUp();
                live.hands.put(userId, up);
                live.replies.add(userId + (up != 0 ? " hand up" : " hand down"));
            } else if (type == 126) {
                // the screen sends whether it agrees in mediaType, and the media type in agree
                ClassroomProtos.BigClassMediaInteractUserRs rs = ClassroomProtos.BigClassMediaInteractUserRs.parseFrom(message);
                boolean agreed = rs.getMediaType() == 1;
                live.replies.add(userId + (agreed ? " agrees" : " refuses"));
                if (agreed) answers.add(new Object[]{127, ClassroomProtos.BigClassNotifyUserOpenMedia.newBuilder().setOpenStatus(1).setMediaType(rs.getAgree()).build()});
            } else if (type == 61) {
                ClassroomProtos.RoomTransMessageRs rs = ClassroomProtos.RoomTransMessageRs.parseFrom(message);
                live.replies.add(userId + " " + rs.getMsgType() + " " + rs.getMessage());
            }
        }
        for (Object[] answer : answers) ClassFrameServer.send(out, (int) answer[0], ((com.google.protobuf.MessageLite) answer[1]).toByteArray());
        if (type == 273 && !answers.isEmpty()) {
            long id;
            int count;
            synchronized (this) {
                id = live(liveId).luckyBag;
                count = live(liveId).joined.size();
            }
            all(liveId, 277, ClassroomProtos.UserLotteryFudaiInfoNotify.newBuilder().setLotteryId(id).setInfo(count).build());
        }
    }
}
