package apiserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import proto.ClassroomProtos;

/**
 * A stand-in for the live classroom's room server (out of reach), written from the app's room
 * connection (com.tortavo.classnetlib.proto.ProtoConnect frames: length + 6, a 2-byte type, the
 * message). It answers a registration (type 1) with type 2: 403 for a token that the class
 * library did not issue, for a second screen (source 5) 404 while its user is not in the room,
 * else 0 with the user's proxy id; an earlier login of the same user to the same room is told
 * with type 72 that it was logged in elsewhere. The class console's putting a product up (type 102)
 * goes to everyone in the room. A replay's requests for its class's room and board data and its
 * media addresses (600, 602, 604, 606) are answered (601, 603, 605, 607) from the class's recording.
 * Everyone in a room is told its head count (51) as users come and go; a user who comes in is told
 * what the class console set (the teacher, the stream), and a student's other messages go to the
 * console (ClassConsole), which answers those that the screen waits for.
 */
final class ClassRoomServer extends ClassFrameServer {
    final ClassLibArea classes;
    private final List<Member> members = new ArrayList<>();
    private long nextProxyId = 1000;

    private static final class Member {
        final DataOutputStream out;
        final String liveId;
        final String userId;
        final boolean secondScreen;
        String name;

        Member(DataOutputStream out, String liveId, String userId, boolean secondScreen) {
            this.out = out;
            this.liveId = liveId;
            this.userId = userId;
            this.secondScreen = secondScreen;
        }
    }

    ClassRoomServer(ClassLibArea classes) throws IOException {
        super("class-room");
        this.classes = classes;
    }

    /** Sends a message to everyone in a room, as the room does for the class console's actions. */
    void broadcast(String liveId, int type, byte[] message) throws IOException {
        List<Member> room = new ArrayList<>();
        synchronized (this) {
            for (Member member : members) if (member.liveId.equals(liveId)) room.add(member);
        }
        for (Member member : room) {
            try {
                send(member.out, type, message);
            } catch (IOException gone) {
                // a screen that has gone is dropped by its own reader
            }
        }
    }

    /** Sends a message to one user in a room (each of their screens but a second one). */
    void sendTo(String liveId, String userId, int type, byte[] message) throws IOException {
        List<Member> to = new ArrayList<>();
        synchronized (this) {
            for (Member member : members) if (member.liveId.equals(liveId) && member.userId.equals(userId) && !member.secondScreen) to.add(member);
        }
        for (Member member : to) send(member.out, type, message);
    }

    /** Tells everyone in a room how many are in it. */
    private void headCount(String liveId) throws IOException {
        int count = inRoom(liveId).size();
        broadcast(liveId, 51, ClassroomProtos.UserNumberBC.newBuilder().setUserNumber(count).setOnlineNumber(count).build().toByteArray());
    }

    /** The users connected to a room (second screens left out). */
    synchronized List<String> inRoom(String liveId) {
        List<String> users = new ArrayList<>();
        for (Member member : members) {
            if (member.liveId.equals(liveId) && !member.secondScreen) users.add(member.userId);
        }
        return users;
    }

    @Override
    void serve(Socket client) {
        Member self = null;
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            while (true) {
                byte[] message = new byte[in.readInt() - 6];
                int type = in.readChar();
                in.readFully(message);
                if (type == 1 && self == null) {
                    self = register(out, ClassroomProtos.UserRegisterRq.parseFrom(message));
                    if (self != null && !self.secondScreen) {
                        classes.console().joined(self.liveId, out);
                        headCount(self.liveId);
                    }
                } else if (self != null && (type == 600 || type == 602 || type == 604 || type == 606)) send(out, type + 1, classes.replayData(self.liveId, type, message));
                else if (self != null && type != 3) classes.console().received(self.liveId, self.userId, self.name, out, type, message);
            }
        } catch (IOException e) {
            boolean left;
            synchronized (this) {
                left = members.remove(self);
            }
            if (left) {
                try {
                    headCount(self.liveId);
                } catch (IOException ignored) {
                }
            }
        }
    }

    private Member register(DataOutputStream out, ClassroomProtos.UserRegisterRq rq) throws IOException {
        String[] token = rq.getParams().split("\\|");
        boolean secondScreen = rq.getSrcType() == ClassroomProtos.SourceType.ROOM_SOURCE_MUTI_SCREEN;
        long result = 0;
        Member self = null;
        long proxyId;
        boolean issued = classes.issued(rq.getParams());
        synchronized (this) {
            proxyId = nextProxyId++;
            if (!issued) {
                result = 403;
            } else {
                self = new Member(out, token[5], token[3], secondScreen);
                self.name = rq.getName();
                boolean inRoom = false;
                for (Member member : new ArrayList<>(members)) {
                    if (member.secondScreen || !member.liveId.equals(self.liveId) || !member.userId.equals(self.userId)) continue;
                    inRoom = true;
                    if (!secondScreen) {
                        members.remove(member);
                        send(member.out, 72, new byte[0]);
                    }
                }
                if (secondScreen && !inRoom) {
                    result = 404;
                    self = null;
                } else {
                    members.add(self);
                }
            }
        }
        send(out, 2, ClassroomProtos.UserRegisterRs.newBuilder().setResult(result).setRoomInfo(proxyId).setUserInfo("").build().toByteArray());
        return self;
    }
}
