/*
 * Wraps a Java-WebSocket client with optional Base64 framing and a heartbeat timer. When isEncry
 * is set, incoming text is unwrapped before it reaches the OnJWebSocketListener, and outgoing text
 * is wrapped before sending. After the handshake the listener's onOpen runs first. Then a Timer
 * schedules a BaseTimerTask, built with this object as its ITimerListener, every 5000 ms, and
 * onTimer asks the listener for a heartbeat. Close and error callbacks, and close(), cancel that
 * timer.
 */
package com.tortavo.classchatproto;

import com.tortavo.classcommonlib.utils.timer.BaseTimerTask;
import com.tortavo.classcommonlib.utils.timer.ITimerListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocket implements ITimerListener {

    public interface OnJWebSocketListener {
        void message(String message);

        void onHeart();

        void onError(Exception e);

        void onOpen();

        void onClose(int code, String reason, boolean remote);
    }

    private OnJWebSocketListener onJWebSocketListener;
    private String TAG = "JWebSocket";
    private WebSocketClient mClient;
    private Timer mTimer;
    /**
     * Public switch, checked both when the timer would start and on each tick, so clearing it
     * stops heartbeats without cancelling the timer.
     */
    public boolean isHeart = true;
    private boolean isEncry = true;

    public JWebSocket(String url, int timeout, boolean isEncry, OnJWebSocketListener onJWebSocketListener) throws URISyntaxException {
        this(url, timeout, onJWebSocketListener);
        this.isEncry = isEncry;
    }

    public JWebSocket(String url, int timeout, OnJWebSocketListener onJWebSocketListener) throws URISyntaxException {

        this.onJWebSocketListener = onJWebSocketListener;
        // Draft_6455 is the standard WebSocket protocol, no extra handshake headers are sent, and
        // timeout is the connect timeout in milliseconds; the callbacks below run on the client's
        // own thread.
        mClient = new WebSocketClient(new URI(url), new Draft_6455(), null, timeout) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                MLog.d(TAG + "--- open");
                try {
                    if (JWebSocket.this.onJWebSocketListener != null) {
                        JWebSocket.this.onJWebSocketListener.onOpen();
                    }
                    // Started after the listener's onOpen so the login frame goes out before any
                    // heartbeat; an exception from onOpen skips starting the timer.
                    startHeartTime();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }


            @Override
            public void onMessage(String message) {

                MLog.d(TAG + " rec--- message pre" + message);

                // A frame that fails to decode becomes null and is still passed on.
                if(isEncry) {
                    message = MsgBase64Utils.Base64decode(message);
                }
                MLog.d(TAG + " rec --- message after" + message);
                if (JWebSocket.this.onJWebSocketListener != null) {
                    JWebSocket.this.onJWebSocketListener.message(message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {

                MLog.d(TAG + "--- onClose" + reason + " " + remote);
                if (JWebSocket.this.onJWebSocketListener != null) {
                    JWebSocket.this.onJWebSocketListener.onClose(code, reason, remote);
                }
                cleanHeartTime();
            }

            @Override
            public void onError(Exception ex) {
                MLog.d(TAG + "--- onError " + ex.getMessage());
                if (JWebSocket.this.onJWebSocketListener != null) {
                    JWebSocket.this.onJWebSocketListener.onError(ex);
                }
                cleanHeartTime();
            }
        };
    }

    /**
     * Synchronized because it is reached from the client's callback thread and from close() on the
     * caller's thread. A cancelled Timer cannot be reused, so the field is nulled and
     * startHeartTime makes a new one.
     */
    private synchronized void cleanHeartTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void startHeartTime() {
        if (!isHeart) {
            return;
        }
        // Cancels any earlier timer first, so a repeated open still leaves a single heartbeat.
        cleanHeartTime();
        mTimer = new Timer();
        BaseTimerTask kTimerTask = new BaseTimerTask(this);
        // First tick 5000 ms after open, then every 5000 ms, on the Timer's own thread.
        mTimer.schedule(kTimerTask, 5000, 5000);
    }

    public void close() {
        if (mClient != null) {
            mClient.close();
        }
        cleanHeartTime();
    }

    /**
     * Non-blocking. Java-WebSocket lets a client connect only once and throws
     * IllegalStateException on a second call, so reconnecting needs a new JWebSocket.
     */
    public void connect() {
        if (mClient != null) {
            mClient.connect();
        }
    }

    /**
     * Detaches the listener: later message, open, close, error and heartbeat callbacks are
     * skipped, while the timer keeps running until a close or error.
     */
    public void off() {
        onJWebSocketListener = null;
    }

    @Override
    public void onTimer() {
        try {
            if (!isHeart) {

                return;
            }
            if (onJWebSocketListener != null) {
                onJWebSocketListener.onHeart();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void sendData(String data) {
        MLog.d(TAG + "--- sendData pre"+data);
        if(isEncry) {
            data = MsgBase64Utils.Base64encode(data);
        }
        MLog.d(TAG + "--- sendData after"+data);


        // When the client is not open the text is dropped silently, and no error reaches the
        // caller.
        if (mClient != null && mClient.isOpen()) {
            mClient.send(data);
        }
    }
}
