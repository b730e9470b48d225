package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import board.BoardMsgs;
import connproto.ConnectProtos;

/**
 * A stand-in for the live class's whiteboard server (out of reach), written from the board SDK's
 * connection (com.tortavo.classboardproto.BoardProtoConnect over classnetlib's ProtoConnect frames:
 * length + 6, a 2-byte type, the message). A registration (type 1) is answered with type 2: 403 for
 * a token that the class library did not issue, else 0, followed by the class's main board "0000"
 * (type 1001), which the client opens. A shape message (type 1003) is kept on its board page and goes
 * to everyone else in the class; a page's shapes (type 1004) are answered with type 1005 as the
 * messages so far left them ({"shapes":[...]}: a stroke's points (11) and end (12), moves (101) and
 * scales (102) applied, deleted shapes (event 2) taken off). Other messages are read and dropped.
 */
final class ClassBoardServer extends ClassFrameServer {
    final ClassLibArea classes;
    /** Each member's output and class (live id). */
    private final Map<DataOutputStream, String> members = new LinkedHashMap<>();
    /** Each class page's ("liveId/docId/pageId") shapes by id, in the order they were drawn. */
    private final Map<String, Map<String, JSONObject>> pages = new HashMap<>();

    ClassBoardServer(ClassLibArea classes) throws IOException {
        super("class-board");
        this.classes = classes;
    }

    @Override
    void serve(Socket client) {
        DataOutputStream out = null;
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = new DataOutputStream(s.getOutputStream());
            String liveId = null;
            while (true) {
                byte[] message = new byte[in.readInt() - 6];
                int type = in.readChar();
                in.readFully(message);
                if (type == 1 && liveId == null) {
                    liveId = register(out, ConnectProtos.UserRegisterRq.parseFrom(message).getParams());
                } else if (type == 1003 && liveId != null) {
                    draw(out, liveId, BoardMsgs.DrawBoardShape.parseFrom(message));
                } else if (type == 1004 && liveId != null) {
                    BoardMsgs.PageShapesRq rq = BoardMsgs.PageShapesRq.parseFrom(message);
                    JSONObject shapes = new JSONObject();
                    synchronized (this) {
                        Map<String, JSONObject> page = pages.get(liveId + "/" + rq.getUserId() + "/" + rq.getPageId());
                        shapes.put("shapes", new JSONArray(page == null ? new ArrayList<>() : new ArrayList<>(page.values())));
                    }
                    send(out, 1005, BoardMsgs.PageShapesRs.newBuilder().setUserId(rq.getUserId()).setPageId(rq.getPageId())
                            .setShapes(shapes.toJSONString()).build().toByteArray());
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                members.remove(out);
            }
        }
    }

    /** Lets an issued class token in and opens the class's main board to it; returns its class, or null when refused. */
    private String register(DataOutputStream out, String token) throws IOException {
        boolean issued = classes.issued(token);
        send(out, 2, ConnectProtos.UserRegisterRs.newBuilder().setResult(issued ? 0 : 403)
                .setServerTime(System.currentTimeMillis()).setExtra("").build().toByteArray());
        if (!issued) return null;
        String liveId = token.split("\\|")[5];
        synchronized (this) {
            members.put(out, liveId);
        }
        send(out, 1001, BoardMsgs.AddBoard.newBuilder().setUserId("0000").setBoardName(1).build().toByteArray());
        return liveId;
    }

    /** Keeps a shape message on its page and passes it to the others in the class. */
    private void draw(DataOutputStream from, String liveId, BoardMsgs.DrawBoardShape shape) throws IOException {
        JSONObject data = JSON.parseObject(shape.getData());
        List<DataOutputStream> others = new ArrayList<>();
        synchronized (this) {
            Map<String, JSONObject> page = pages.computeIfAbsent(liveId + "/" + shape.getUserId() + "/" + shape.getPageId(), k -> new LinkedHashMap<>());
            JSONObject kept = page.get(data.getString("id"));
            int type = data.getIntValue("type");
            if (type == 11 && kept != null) {
                JSONObject point = new JSONObject();
                point.put("x", data.get("x"));
                point.put("y", data.get("y"));
                point.put("i", data.get("i"));
                kept.getJSONObject("data").getJSONArray("points").add(point);
            } else if ((type == 12 || type == 101 || type == 102) && kept != null) {
                for (String key : new String[]{"x", "y", "w", "h"}) if (data.containsKey(key)) kept.put(key, data.get(key));
                if (type == 12) kept.put("done", 1);
            } else if (type != 13 && data.getIntValue("event") == 2) {
                page.remove(data.getString("id"));
            } else if (type != 13 && type < 11) {
                page.put(data.getString("id"), data);
            }
            for (Map.Entry<DataOutputStream, String> member : members.entrySet()) {
                if (member.getKey() != from && member.getValue().equals(liveId)) others.add(member.getKey());
            }
        }
        for (DataOutputStream other : others) send(other, 1003, shape.toByteArray());
    }
}
