/*
 * Keeps one ProtoConnect working for a caller. connect starts the connection on a pooled thread,
 * and the connection's callbacks come back here to update protoConnectStatus, pass events on to
 * the OnProtoConnectClientListener and drive recovery. A close or error while open or connecting
 * starts a delayed reconnect, optionally to an address the listener supplies, for up to
 * maxReConnectCount tries. A successful open resets the count and starts a repeating heartbeat
 * timer. release sets a flag that makes connect, reconnect and the close and error callbacks
 * return early.
 */
package com.tortavo.classnetlib.proto;

import com.tortavo.classnetlib.Log;
import com.tortavo.classcommonlib.utils.timer.BaseTimerTask;
import com.tortavo.classcommonlib.utils.timer.ITimerListener;

import java.util.Timer;

/**
 * proto connect representation
 */

public class ProtoConnectClient implements ProtoConnect.OnConnectListener, ITimerListener {
    private ProtoConnect mProtoConnect;
    private ProtoConnectStatus protoConnectStatus;
    private int reCurCount = 0;//重连次数
    private int port;
    private String ip;
    private boolean isRelease = false;//是否释放

    /**
     * Prefix for log lines; empty until a listener is set, then built from the listener's name.
     */
    private String TAG = "";

    private final long reConnectDelayTime;
    private final long heartBeatPackDelyTime;
    private final int maxReConnectCount;
    private final HeartBeatPack heartBeatPack;

    private Timer mTimer;//心跳发送

    private OnProtoConnectClientListener listener;

    public ProtoConnectClient(String ip, int port, int maxReConCount, HeartBeatPack heartBeatPack, long heartBeatPackDelyTime, long reConnectDelayTime) {
        this.ip = ip;
        this.port = port;
        this.maxReConnectCount = maxReConCount;//最大重连次数
        this.heartBeatPack = heartBeatPack;
        this.heartBeatPackDelyTime = heartBeatPackDelyTime;
        this.reConnectDelayTime = reConnectDelayTime;

        reCurCount = 0;
        // The connection object is created once; later address switches go through setAddress on
        // it rather than replacing it.
        mProtoConnect = new ProtoConnect(ip, port);
    }

    /**
     * Can be called repeatedly: when there is no timer, nothing is done.
     */
    private void cleanHeartTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 开始心跳包
     */
    private void startHeartTime() {
        // Without a heartbeat pack no timer is made, so onTimer is never scheduled with nothing to
        // send.
        if (this.heartBeatPack == null) {
            return;
        }
        // Any earlier timer is cancelled first, so repeated opens do not stack heartbeat timers.
        cleanHeartTime();
        mTimer = new Timer();
        BaseTimerTask baseTimerTask = new BaseTimerTask(this);
        // The first send is one interval after opening, then one every interval: 5000 ms gives
        // sends at 5 s, 10 s, 15 s.
        mTimer.schedule(baseTimerTask, heartBeatPackDelyTime, heartBeatPackDelyTime);
    }

    /**
     * Called from inside the synchronized close or error handler, so that callback thread is
     * blocked for reConnectDelayTime before connect is called.
     */
    private synchronized void tryReConnect() {
        if (isRelease){
            return;
        }
        // With maxReConnectCount 3, tries happen at counts 0, 1 and 2; the fourth failure in a row
        // stops here until onConnectOpen resets the count.
        if (reCurCount >= maxReConnectCount) {
            Log.log(TAG + " reCount " + reCurCount + " reached max " + maxReConnectCount);
            return;
        }
        Log.log(TAG + " reCount " + reCurCount + " sleep=" + reConnectDelayTime);
        reCurCount++;
        try {
            Thread.sleep(reConnectDelayTime);
        } catch (Exception e) {
            Log.log(TAG + " sleep exception");
        } finally {
            // The reconnect runs in finally, so an interrupted sleep still leads to a connect,
            // only sooner.
            Log.log(TAG + " sleep finally");
            // The listener is asked on every try, so it must be set before any failure; a null
            // answer keeps the current address.
            IPPort newIpPort = listener.getNewAddress();
            if (newIpPort != null) {
                ip = newIpPort.getIp();
                port = newIpPort.getPort();
                Log.log(TAG + " switch " + ip + ":" + port);
                mProtoConnect.setAddress(ip, port);
            } else {
                Log.log(TAG + " get new ip is null");
            }
            // connect sets the status back to CONNECTING, so a failure of this try leads to
            // another reconnect.
            connect();
        }

    }

    public void close() {
        mProtoConnect.close();
    }

    public void connect() {
        if (isRelease) {
            return;
        }
        Log.log(TAG + " op connect ");
        // Set before the task runs, so a close or error raised while connecting counts as a
        // failure to retry.
        protoConnectStatus = ProtoConnectStatus.CONNECTING;
        CachedThreadPool.executorService.execute(new Runnable() {
            @Override
            public void run() {
                mProtoConnect.setOnConnectListener(ProtoConnectClient.this);
                mProtoConnect.connect();
            }
        });
    }

    public boolean isConnected() {
        return protoConnectStatus == ProtoConnectStatus.CONNECT_OPEN;
    }

    @Override
    public synchronized void onConnectClose() {
        if (isRelease) {
            return;
        }
        Log.log(TAG + " onConnectClose  " + protoConnectStatus);
        // Only a close seen while open or connecting retries; when the status is already closed, a
        // second close just records the status again and starts no extra try.
        if (protoConnectStatus == ProtoConnectStatus.CONNECT_OPEN ||
                protoConnectStatus == ProtoConnectStatus.CONNECTING) {
            protoConnectStatus = ProtoConnectStatus.CONNECT_CLOSE;
            tryReConnect();
        } else {
            protoConnectStatus = ProtoConnectStatus.CONNECT_CLOSE;
        }
        // The listener hears of the close only after tryReConnect returns, which includes its
        // delay.
        if (listener != null) {
            listener.onConnectClose();
        }
        cleanHeartTime();
    }

    @Override
    public synchronized void onConnectOpen() {
        Log.log(TAG + " onConnectOpen ");
        // A successful open ends the failure streak, giving the next outage a fresh set of
        // maxReConnectCount tries.
        reCurCount = 0;
        protoConnectStatus = ProtoConnectStatus.CONNECT_OPEN;
        if (listener != null) {
            listener.onConnectOpen();
        }
        startHeartTime();
    }

    @Override
    public synchronized void onError(Exception ex) {
        if (isRelease) {
            return;
        }
        Log.log(TAG + " onError " + ex.getMessage() + " " + protoConnectStatus);
        if (protoConnectStatus == ProtoConnectStatus.CONNECT_OPEN ||
                protoConnectStatus == ProtoConnectStatus.CONNECTING) {//正常连接中出错，更换ip重连
            protoConnectStatus = ProtoConnectStatus.CONNECT_CLOSE;
            tryReConnect();
        } else {
            protoConnectStatus = ProtoConnectStatus.CONNECT_CLOSE;
        }
        // As in onConnectClose, the error is forwarded after any reconnect delay, and the
        // heartbeat is stopped afterwards.
        if (listener != null) {
            listener.onError(ex);
        }
        cleanHeartTime();
    }


    @Override
    public void onMessageReceive(int type, byte[] bytes) {
        Log.log("onMessageReceive ");
        if (listener != null) {
            listener.onMessageReceive(type, bytes);
        }
    }

    @Override
    public void onTimer() {
        int type = this.heartBeatPack.getType();
        byte[] bytes = this.heartBeatPack.getBytes();
        int len = this.heartBeatPack.getLen();
        // Send failures are printed and do not cancel the timer, so the heartbeat keeps trying.
        try {
            mProtoConnect.sendData(type, bytes, len);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        // The flag is set before closing, so close and error callbacks arriving afterwards return
        // early instead of reconnecting.
        isRelease = true;
        mProtoConnect.close();
        cleanHeartTime();
    }

    public void sendData(int type, byte[] data, int len) {
        // Exceptions from the send are printed, not thrown, so callers get no failure signal.
        try {
            Log.log("sendData:" + len);
            mProtoConnect.sendData(type, data, len);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回调
     */
    public interface OnProtoConnectClientListener {
        void onError(Exception ex);

        IPPort getNewAddress();

        void onConnectOpen();

        void onConnectClose();

        void onMessageReceive(int order, byte[] bytes);

        String getName();
    }

    public void setOnProtoConnectClientListener(OnProtoConnectClientListener listener) {
        this.listener = listener;
        // getName is called at once, so the listener passed here must not be null.
        TAG = "ProtoConnectClient:" + this.listener.getName();
    }
}
