package apiserver;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The socket part that the class's room and whiteboard server stand-ins share: a loopback port
 * whose connections are each served on a thread of their own, and the class network library's
 * frames (com.tortavo.classnetlib.proto.ProtoConnect: length + 6, a 2-byte type, the message).
 */
abstract class ClassFrameServer {
    private final ServerSocket socket;

    ClassFrameServer(String name) throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread reader = new Thread(() -> serve(client), name + "-client");
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, name + "-server");
        accept.setDaemon(true);
        accept.start();
    }

    abstract void serve(Socket client);

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    static void send(DataOutputStream out, int type, byte[] message) throws IOException {
        synchronized (out) {
            out.writeInt(message.length + 6);
            out.writeChar(type);
            out.write(message);
            out.flush();
        }
    }
}
