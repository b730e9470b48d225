/*
 * Repeats a reminder, every time milliseconds (two minutes by default), that streaming has run
 * without recording. start() stores the start time and posts MyRunbable. Each run reports the
 * elapsed whole minutes to OnRecordMoniter and reposts itself, until stop() removes it.
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.os.Handler;

import com.tortavo.classcommonlib.log.KLog;

/**
 * @Description :  监听直播开始后是否长时间未开启录制
 */
public class RecordMoniter {

    private int time = 1000 * 60 * 2 ;
    private Handler handler ;
    private long startTime = 0 ;
    private MyRunbable  runbable ;
    private OnRecordMoniter onRecordMoniter ;

    public RecordMoniter(int time, Handler handler) {
        this.time = time;
        this.handler = handler;
    }

    public RecordMoniter(Handler handler) {
        this.handler = handler;
    }

    private void _start(){
        // Without a handler nothing is scheduled, and stop() also does nothing.
        if(handler == null){
            return ;
        }
        if(runbable == null){
            runbable = new MyRunbable() ;
        }
        // Each start() adds another post of the same runnable; stop() removes all of them at once.
        handler.postDelayed(runbable , time);
        KLog.d("开始监听未打开录制") ;
    }

    public void setOnRecordMoniter(OnRecordMoniter onRecordMoniter) {
        this.onRecordMoniter = onRecordMoniter;
    }

    public void start(){
        startTime = System.currentTimeMillis() ;
        _start();
    }

    public void stop(){
        if(runbable != null && handler != null){
            handler.removeCallbacks(runbable);
            KLog.d("停止监听未打开录制") ;
        }
    }

    public class MyRunbable implements Runnable{
        @Override
        public void run() {
            // Integer division truncates, so 150 seconds after start() the value is 2.
            long sum = (System.currentTimeMillis() - startTime) / 1000 / 60;
            KLog.d("未打开录制触发消息," + sum + "");
            if(onRecordMoniter != null){
                onRecordMoniter.onCallback("您已直播" + sum +"分钟，尚未开启录制");
            }
            _start();
        }
    }

    public interface OnRecordMoniter{
        void onCallback(String msg) ;
    }
}
