/*
 * Measures network latency in the background and publishes it. start() sets the probe list to
 * Api.speedUrl and schedules a runnable 15 seconds out; each run reports the previous round's
 * samples, fires new GET requests and reschedules itself, until stop, cleanTime or clean removes
 * it. The samples are averaged, mapped to a level from 1 to 7, given to the listener and posted as
 * a SpeedEvent, and averages above 500 ms post a throttled NedBadEvent.
 */
package com.tortavo.classcommonlib.utils.speed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpeedManager {
    private static SpeedManager mInstance;
    private final int MAXSPEEDTEST_COUNT = 3;
    private List<String> urls;
    private int speedTestCount = 0;
    private final int MAX_SPEED_VALUE = 500;
    private boolean isNeedShow = false;
    private long lastShowTime = 0;
    private long internalTime = 60;
    /**
     * Measurement runs first, so the samples gathered over the last 15 seconds are reported before
     * the next round is scheduled.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            KLog.d("speedtest---");
            startMeasurement();
            startCount();
        }
    };
    private List<DelayBean> delayBeans = new ArrayList<>();
    /**
     * Bound to the looper of the thread that first calls getInstance, so every round runs on that
     * thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    private OnDelayLinstener onDelayLinstener;

    private SpeedManager() {
    }

    public static SpeedManager getInstance() {
        if (mInstance == null) {
            synchronized (SpeedManager.class){
                if (mInstance == null) {
                    mInstance = new SpeedManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Example: samples of 40 and 120 average to 80, level 2; a probe that never succeeded keeps
     * its preset 10000 and alone pushes the average to level 7.
     */
    private void setDelay(){
        if (delayBeans == null || delayBeans.size() == 0) {
            return;
        }
        long totalNum = 0;
        for (int i = 0; i < delayBeans.size(); i++) {
            totalNum = totalNum + delayBeans.get(i).getDelay();
        }
        double avgNum = totalNum * 1.0 / delayBeans.size();
        int speedLevel = getSpeedLevel(avgNum);
        if (delayBeans.size() > 0) {
            if (onDelayLinstener != null) {
                onDelayLinstener.onDelay(avgNum);
                onDelayLinstener.onLevel(speedLevel);
            }

        }
        EventBus.getDefault().post(new SpeedEvent(avgNum, speedLevel));
        // The first slow round only records a timestamp; a later slow round posts NedBadEvent once
        // more than 60 seconds have passed, after which the gap grows to 600 seconds; timestamps
        // are in whole seconds.
        if (avgNum > MAX_SPEED_VALUE) {
            if (!isNeedShow) {

                lastShowTime = System.currentTimeMillis() / 1000;
                internalTime = 60;
                isNeedShow = true;

            } else {

                if (System.currentTimeMillis() / 1000 - lastShowTime > internalTime) {
                    lastShowTime = System.currentTimeMillis() / 1000;
                    internalTime = 10 * 60;
                    EventBus.getDefault().post(new NedBadEvent());
                }

            }
        }
    }
    private void startCount() {
        long startUptime = SystemClock.uptimeMillis();
        long finishUptime = startUptime + 15 * 1000;
        handler.postAtTime(runnable, finishUptime);
    }

    private void startMeasurement() {
        // Samples are reported only when a listener is set, so without one no SpeedEvent or
        // NedBadEvent is posted either.
        if (delayBeans.size() > 0) {
            if (onDelayLinstener != null) {
                setDelay();
            }
        }
        delayBeans.clear();

        for (int i = 0; i < urls.size(); i++) {
            // Each slot is preset to 10000 so errors and failures count as that value; a success
            // replaces the slot at the same index with half the elapsed time of the request.
            delayBeans.add(new DelayBean(urls.get(i), 10000));
            long startTime = System.currentTimeMillis();
            final int finalI = i;
            RestClient.builder()
                    .url(urls.get(i))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            long time = (System.currentTimeMillis() - startTime) / 2;
                            delayBeans.set(finalI, new DelayBean(urls.get(finalI), time));
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            //fail
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            //fail
                        }
                    })
                    .build()
                    .get();
        }
    }


    public void clean() {
        cleanTime();
        // Dropping the instance lets the next getInstance build a fresh one with empty samples and
        // no listener.
        mInstance = null;
    }

    public void cleanTime() {
        handler.removeCallbacks(runnable);
    }

    public SpeedManager setDelayLinstener(OnDelayLinstener onDelayLinstener) {
        this.onDelayLinstener = onDelayLinstener;
        return this;
    }

    public void start(){
        urls = new ArrayList<>();
        urls.add(Api.speedUrl);
        // Removing the pending runnable first keeps repeated start calls from running two chains
        // of rounds.
        handler.removeCallbacks(runnable);
        startCount();
    }
    public void stop(){
        handler.removeCallbacks(runnable);
    }
    /**
     * Bounds are inclusive up to 200 and exclusive above it, so 200 gives level 3 while 300 gives
     * level 5.
     */
    private int getSpeedLevel(double avgNum) {

        int mSpeedLevel = 0;
        if (avgNum <= 50) {
            mSpeedLevel = 1;
        } else if (avgNum <= 100) {
            mSpeedLevel = 2;
        } else if (avgNum <= 200) {
            mSpeedLevel = 3;
        } else if (avgNum < 300) {
            mSpeedLevel = 4;
        } else if (avgNum < 500) {

            mSpeedLevel = 5;
        } else if (avgNum < 1000) {
            mSpeedLevel = 6;
        } else {
            mSpeedLevel = 7;
        }
        return mSpeedLevel;
    }
}
