/*
 * Runs a local HTTP server over a web root directory and decrypts the bytes it serves when a key
 * has been set. The constructor starts HttpServerThread at once. That thread creates the server,
 * stores it under a lock on the helper unless release() came first, and then starts it. The server
 * calls back for the key, for a byte hook that undoes the encryption, and for a download name per
 * URL. The helper answers these from encyrKey and isLocalPlay, which setters may change while the
 * server runs.
 */
package com.tortavo.xyandroidplayskd.utils;

import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.encry.EncryUtils;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.server.HttpServer;
import com.tortavo.server.utils.FileUtils;

public class HttpServerHepler {

    private HttpServer httpServer;
    /**
     * -99999 marks "no key", in which case served bytes pass through unchanged.
     */
    private int encyrKey = -99999;
    /**
     * Shared by both run callbacks, so only the first of them reaches the listener.
     */
    private boolean isRunSuccess = false;
    private boolean isReleased = false;

    private OnHttpServerHeplerListener onHttpServerHeplerListener;

    public interface OnHttpServerHeplerListener{
        void onRunError();
        void onRunSuccess();
    }

    private boolean isLocalPlay = false;

    public void setEncyrKey(int encyrKey) {
        this.encyrKey = encyrKey;
    }

    public HttpServerHepler(String webRootDir, OnHttpServerHeplerListener onHttpServerHeplerListener){
        this.onHttpServerHeplerListener = onHttpServerHeplerListener;
        new HttpServerThread(webRootDir).start();
    }

    public static HttpServerHepler create(String webRootDir, OnHttpServerHeplerListener onHttpServerHeplerListener){
        return new HttpServerHepler(webRootDir, onHttpServerHeplerListener);
    }

    public String getDownUrl(String url){
        String urlBase64 =  QXCCacheUtils.getUrlBase64(FileUtils.getDownFileDirName(url));
        return urlBase64;
    }

    public class HttpServerThread extends Thread{

        private String webRootDir;

        public HttpServerThread(String webRootDir){
            this.webRootDir = webRootDir;
        }

        @Override
        public void run() {
            HttpServer server = new HttpServer(webRootDir, new HttpServer.OnHttpServerListener() {
                @Override
                public void onRunSuccess() {
                    // Whichever of success or error fires first sets the flag; later calls from
                    // either are ignored.
                    if(isRunSuccess) return;
                    isRunSuccess = true;
                    if(onHttpServerHeplerListener != null){
                        onHttpServerHeplerListener.onRunSuccess();
                    }
                }

                @Override
                public void onRunError() {
                    if(isRunSuccess) return;
                    isRunSuccess = true;
                    if(onHttpServerHeplerListener != null){
                        onHttpServerHeplerListener.onRunError();
                    }
                }

                @Override
                public int onGetEncryKey() {
                    return encyrKey;
                }

                @Override
                public byte[] onBytesHook(String url, byte[] data) {
                    // Bytes are left as they are when no key was set or the URL is an m3u8
                    // playlist. Otherwise each byte is decrypted in place using only the low 8
                    // bits of the key, so a key of 300 acts as 44.
                    if(encyrKey == -99999 || ToolUtils.isM3u8(url)){
                        KLog.d("HttpServerHepler url = " + url + " 不解密");
                        return data;
                    }
                    KLog.d("HttpServerHepler url = " + url + " 解密");
                    for (int i = 0; i < data.length; i++) {
                        data[i] = EncryUtils.decryptByte(data[i], (byte) encyrKey);
                    }
                    return data;
                }

                @Override
                public String onGetDownUrl(String url) {
                    // Local play returns null, so no download name is produced.
                    if(isLocalPlay){
                        return null;
                    }
                    return getDownUrl(url);
                }
            });
            // Locking on the helper matches release(); if release() ran before the server existed,
            // the new server is released here and never started.
            synchronized (HttpServerHepler.this) {
                if(isReleased){
                    server.release();
                    return;
                }
                httpServer = server;
            }
            server.start();
        }
    }

    public String getHttpUrl() {
        // httpServer is assigned only by the server thread, so this needs that thread to have
        // stored it; before then the field is null.
        return "http://127.0.0.1:" + httpServer.getPort() + "/";
    }

    /**
     * Sets isReleased under the same lock as the server thread, so a server created later is
     * released there instead of being started.
     */
    public void release() {
        synchronized (this) {
            isReleased = true;
            if(httpServer != null){
                httpServer.release();
            }
        }
    }

    public void setLocalPlay(boolean localPlay) {
        isLocalPlay = localPlay;
    }
}
