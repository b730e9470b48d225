/*
 * Runs a blocking accept loop on the calling thread and hands each connection to a new HttpHandler
 * on a cached thread pool. The handler's callbacks are wired back to the listener. stop closes the
 * socket, which ends the loop, and release makes the stop permanent. Any other I/O failure
 * restarts the loop after 200 ms. Until the first successful bind, each retry moves the port, and
 * after too many failures onRunError fires and the server releases itself.
 */
package com.tortavo.server;

import com.tortavo.server.utils.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpServer {

    private int port;
    private String downRootDir;
    /**
     * 网站根目录
     */
    private String webRootDir;

    private ServerSocket serverSocket;

    private ExecutorService cachePool;

    private OnHttpServerListener onHttpServerListener;

    /**
     * Once true it is never reset, so a released server cannot start again.
     */
    private boolean isRelease = false;
    private int rcIndex = 0;
    private int MAXCount = 5;
    /**
     * Once one bind succeeds this stays true, so later failures retry the same port with no limit.
     */
    private boolean isSuccess = false;
    private boolean isRun = false;

    public HttpServer(String webRootDir, OnHttpServerListener onHttpServerListener) {
        this(20000, webRootDir, onHttpServerListener);
    }

    public HttpServer(int port, String webRootDir, OnHttpServerListener onHttpServerListener) {
        this.port = port;
        this.webRootDir = webRootDir;
        setOnHttpServerListener(onHttpServerListener);
    }

    private void setOnHttpServerListener(OnHttpServerListener onHttpServerListener) {
        this.onHttpServerListener = onHttpServerListener;
    }

    /**
     * May differ from the constructor's port after failed binds, because reStart shifts it.
     */
    public int getPort() {
        return port;
    }

    public void release() {
        isRelease = true;
        stop();
    }

    public void setDownRootDir(String downRootDir) {
        this.downRootDir = downRootDir;
    }

    /**
     * Blocks the caller until stop, release or the retry limit ends it.
     */
    public void start() {
        if (isRelease) {
            return;
        }
        while (!isRelease) {
            // Shuts down the previous pool and socket before each new bind attempt.
            stop();
            boolean bound = false;
            try {
                cachePool = Executors.newCachedThreadPool();
                serverSocket = new ServerSocket(port);
                bound = true;
                isRun = true;
                if (onHttpServerListener != null) {
                    onHttpServerListener.onRunSuccess();
                }
                isSuccess = true;
                rcIndex = 0;
                while (isRun) {
                    Log.d("等待客户端连接");
                    Socket accept = serverSocket.accept();
                    Log.d("客户端已连接");
                    HttpHandler httpHandler = createHttpHandler(accept);
                    cachePool.execute(httpHandler);
                }
                stop();
                return;
            } catch (IOException e) {
                Log.e(e.getMessage());
                // Any I/O failure ends up here and retries unless the server was released or
                // stop() closed the socket.
                if (bound && !isRun) {
                    return;
                }
                reStart();
            }
        }
    }

    private void reStart() {
        if (isRelease) {
            return;
        }
        if (!isSuccess) {
            if (rcIndex > MAXCount) {
                if (onHttpServerListener != null) {
                    onHttpServerListener.onRunError();
                }
                isRelease = true;
                return;
            }
            // Starting from 20000, failed binds try 20000, 20000, 20002, 20006, 20012, 20020 and
            // 20030. The next failure has rcIndex 6, which exceeds 5 and ends the retries.
            port = port + rcIndex * 2;
            rcIndex++;
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            isRun = false;
            if (cachePool != null) {
                cachePool.shutdown();
            }
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(e.getMessage());
        }
    }

    /**
     * onGetDownUrl and onGetEncryKey call the listener without a null check, so GET requests need
     * a non-null listener; only onBytesHook falls back to the raw bytes.
     */
    private HttpHandler createHttpHandler(final Socket accept) {
        HttpHandler httpHandler = new HttpHandler(accept);
        httpHandler.setOnHttpHandler(new HttpHandler.OnHttpHandler() {
            @Override
            public String onGetWebRootDir() {
                return webRootDir;
            }

            @Override
            public String onGetDownUrl(String url) {
                return onHttpServerListener.onGetDownUrl(url);
            }

            @Override
            public int onGetEncryKey() {
                return onHttpServerListener.onGetEncryKey();
            }

            @Override
            public byte[] onBytesHook(String url, byte[] bytes) {
                if (onHttpServerListener != null) {
                    return onHttpServerListener.onBytesHook(url, bytes);
                }
                return bytes;
            }
        });
        return httpHandler;
    }

    public interface OnHttpServerListener {

        int onGetEncryKey();

        void onRunSuccess();

        void onRunError();

        String onGetDownUrl(String url);

        byte[] onBytesHook(String url, byte[] bytes);
    }
}
