/*
 * Tests the classroom, chat and board protocol clients. The network tests open a ServerSocket on a
 * free port and play the room server: they read what the client sends and write framed protobuf
 * replies. A dynamic proxy records each listener call in a blocking queue, so a test can wait for
 * it with a timeout. The decoder and board tests feed bytes to the parsing code directly and open
 * no socket.
 */
package com.tortavo.classroomproto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.tortavo.classboardproto.BoardProtoConnect;
import com.tortavo.classboardproto.BoardProtoConnectBuilder;
import com.tortavo.classboardproto.inter.OnBoardProtoMsgListener;
import com.tortavo.classchatproto.ChatProtoConnect;
import com.tortavo.classchatproto.ChatProtoConnectBuilder;
import com.tortavo.classroomproto.inter.OnClassProtoMsgListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import board.BoardMsgs;
import proto.ClassroomProtos;

@RunWith(RobolectricTestRunner.class)
public class ClassProtoConnectTest {

    /** A listener of the given interface that queues each call as "name [args]". */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, LinkedBlockingQueue<String> calls) {
        // Methods declared by Object, such as toString or hashCode, are forwarded to the queue so
        // the proxy acts as an ordinary object. Any other call is queued and returns null, which
        // suits void listener methods; a call with no arguments is queued as "name null".
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(calls, args);
            calls.add(method.getName() + " " + Arrays.toString(args));
            return null;
        });
    }

    private static void frame(DataOutputStream out, int code, byte[] payload) throws Exception {
        // The 4-byte length counts itself and the 2-byte code as well as the payload. A 10-byte
        // payload is written as 16, then the code as a char, then the 10 bytes.
        out.writeInt(payload.length + 6);
        out.writeChar(code);
        out.write(payload);
        out.flush();
    }

    @Test
    public void registersOnOpenAndDeliversTheRoomsAnswers() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<>();
            ClassProtoConnect connect = ClassProtoConnectBuilder.newBuilder().ip("127.0.0.1").port(server.getLocalPort())
                    .name("Ann").params("token-1").devType("android|3.5.3").srcType(0).type(1).userId(0).build();
            connect.setOnClassProtoMsgListener(recorder(OnClassProtoMsgListener.class, calls));
            connect.connect();
            try (Socket room = server.accept()) {
                room.setSoTimeout(5000);
                DataInputStream in = new DataInputStream(room.getInputStream());
                // Reads the client's first frame the same way: the length minus the 6 header bytes
                // is the body size, and code 1 must mark the register request the client sends
                // once connected.
                int size = in.readInt() - 6;
                assertEquals(1, in.readChar());
                byte[] body = new byte[size];
                in.readFully(body);
                ClassroomProtos.UserRegisterRq rq = ClassroomProtos.UserRegisterRq.parseFrom(body);
                assertEquals("Ann", rq.getName());
                assertEquals("token-1", rq.getParams());
                // srcType(0) on the builder must come out as ROOM_SOURCE_ALL in the request.
                assertEquals(ClassroomProtos.SourceType.ROOM_SOURCE_ALL, rq.getSrcType());

                DataOutputStream out = new DataOutputStream(room.getOutputStream());
                // Codes 2, 8 and 50 carry the register answer, a user joining and the user list.
                // The listener must receive them in that order as connectResult, userInNotify and
                // userListRs.
                frame(out, 2, ClassroomProtos.UserRegisterRs.newBuilder().setResult(1).setRoomInfo(77).setUserInfo("ok").build().toByteArray());
                frame(out, 8, ClassroomProtos.UserInNotify.newBuilder().setUserId(5).setUserName("Li").setUserType(2).build().toByteArray());
                frame(out, 50, ClassroomProtos.UserListRs.newBuilder().setTotal(9)
                        .addUser(ClassroomProtos.UserListRs.UserItem.newBuilder().setUserId(5)).build().toByteArray());
                // Each poll waits up to five seconds, because the client delivers these calls
                // asynchronously.
                assertEquals("connectResult [1, 77, ok]", calls.poll(5, TimeUnit.SECONDS));
                assertEquals("userInNotify [5, 2, Li]", calls.poll(5, TimeUnit.SECONDS));
                String userList = calls.poll(5, TimeUnit.SECONDS);
                assertNotNull(userList);
                // Only the first 14 characters are compared, because the rest is the string form
                // of the user items.
                assertEquals("userListRs [9,", userList.substring(0, 14));
            } finally {
                // release runs in finally, so the client is shut down even when an assertion
                // fails.
                connect.release();
            }
        }
    }

    @Test
    public void aChatSessionConnectsToThePortItIsGiven() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // The accept timeout makes the test fail after five seconds instead of hanging if the
            // chat client never connects.
            server.setSoTimeout(5000);
            ChatProtoConnect chat = ChatProtoConnectBuilder.newBuilder().ip("127.0.0.1").port(server.getLocalPort())
                    .name("Ann").param("token-1").dev("android").build();
            chat.connect();
            try (Socket room = server.accept()) {
                assertEquals(server.getLocalPort(), room.getLocalPort());
            } finally {
                chat.destory();
            }
        }
    }

    @Test
    public void decodersAnswerNullForBytesThatAreNoMessage() {
        // Two bytes that form no valid user-list message give null, and so does null input. An
        // empty array parses as a message with every field at its default, so its time is 0.
        assertNull(MSGFactory.getUserListRs(new byte[]{(byte) 0xff, 0x01}));
        assertNull(MSGFactory.getCountDown(null));
        assertEquals(0, MSGFactory.getCountDown(new byte[0]).getTime());
        List<Long> disabled = MSGFactory.getChatDisableUserList(
                ClassroomProtos.ChatDisableUserList.newBuilder().addUser(3L).addUser(4L).build().toByteArray()).getUserList();
        assertEquals(Arrays.asList(3L, 4L), disabled);
    }

    @Test
    public void boardBroadcastsCarryTheScaleTheSenderSet() {
        LinkedBlockingQueue<String> calls = new LinkedBlockingQueue<>();
        BoardProtoConnect board = BoardProtoConnectBuilder.newBuilder().ip("127.0.0.1").port(1).name("Ann").params("token-1").devType("android").srcType(0).build();
        board.setOnBoardProtoMsgListener(recorder(OnBoardProtoMsgListener.class, calls));
        // onMessageReceive is called directly with code 1019. The board is built but never
        // connected, so port 1 is not dialled.
        board.onMessageReceive(1019, BoardMsgs.DocShowBc.newBuilder().setUserId("d1").setPageId("p1").setScale(0.5)
                .setX(1).setY(2).setWidth(3).setHeight(4).setDuration(6).build().toByteArray());
        // The geometry values come out as 1.0, 2.0 and so on, while the duration stays 6, in the
        // order the listener receives them.
        assertEquals("docShowBC [d1, p1, 0.5, 1.0, 2.0, 3.0, 4.0, 6]", calls.poll());
        // On the board connection, code 8 is parsed as the connection protocol's UserInNotify, and
        // the listener gets the user id, then the device type, then the name.
        board.onMessageReceive(8, connproto.ConnectProtos.UserInNotify.newBuilder().setUserId(3).setUserName("Wu").setDevType(1).build().toByteArray());
        assertEquals("userInNotify [3, 1, Wu]", calls.poll());
    }
}
