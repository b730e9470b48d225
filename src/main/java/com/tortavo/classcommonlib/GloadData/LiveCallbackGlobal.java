/*
 * A single process-wide slot for one LiveCallback. setLiveCallback replaces any previous callback,
 * call forwards the type and data to it, and clean empties the slot.
 */
package com.tortavo.classcommonlib.GloadData;

public class LiveCallbackGlobal {
    private static LiveCallbackGlobal instance=new LiveCallbackGlobal();
    private LiveCallback liveCallback;

    public static LiveCallbackGlobal getInstance(){
        return instance;
    }

    public LiveCallback getLiveCallback() {
        return liveCallback;
    }
    /**
     * With no callback set, the event is dropped silently.
     */
    public void call(int type,LiveCallbackData data){
        if(liveCallback!=null){
            liveCallback.callback(type,data);
        }
    }
    public void clean(){
        liveCallback=null;
    }
    public void setLiveCallback(LiveCallback liveCallback) {
        this.liveCallback = liveCallback;
    }
}
