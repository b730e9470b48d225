/*
 * Watches wired headset plug and unplug events through a broadcast receiver for
 * ACTION_HEADSET_PLUG, passes each change to one listener and keeps the latest state in a flag.
 * Call registerHeadsetPlugReceiver before any event can be seen, and call unRegister with the same
 * context to detach. On both plug and unplug the listener runs before the flag is updated, so
 * inside the callback isWiredHeadsetOn still reports the previous state.
 */
package com.tortavo.classcommonlib.mic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class HeadSetListener {
    private HeadsetPlugReceiver headsetPlugReceiver;
    private OnHeadSetListener onHeadSetListener;
    /**
     * Stays false until the first broadcast that carries a "state" extra arrives.
     */
    private boolean isWiredHeadsetOn = false;
    private boolean isChangeAudio = true;

    public HeadSetListener() {
    }

    public boolean isWiredHeadsetOn() {
        return isWiredHeadsetOn;
    }

    public interface OnHeadSetListener{
        void onHeadConnected(boolean isHead);
    }
    public void setOnHeadSetListener(OnHeadSetListener listener){
        this.onHeadSetListener = listener;
    }

    /**
     * Replaces any listener given earlier through setOnHeadSetListener.
     */
    public void registerHeadsetPlugReceiver(Context context, OnHeadSetListener listener) {
        onHeadSetListener = listener;
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        context.registerReceiver(headsetPlugReceiver, intentFilter);
    }

    public void setChangeAudio(boolean isChangeAudio){
        this.isChangeAudio = isChangeAudio;
    }

    public void unRegister(Context context){
        // Guard makes unRegister a no-op when registerHeadsetPlugReceiver was never called.
        if(headsetPlugReceiver != null){
            context.unregisterReceiver(headsetPlugReceiver);
        }
    }

    /**广播监听,耳机插拔*/
    class HeadsetPlugReceiver extends BroadcastReceiver {

        private Context mContext;

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            mContext = context;
            // Only intents carrying "state" are handled: 0 means unplugged, 1 means plugged, and
            // any other value changes nothing.
            if(intent.hasExtra("state")){
                if(intent.getIntExtra("state",0) == 0){
                    if(onHeadSetListener != null){
                        onHeadSetListener.onHeadConnected(false);
                    }
                    isWiredHeadsetOn = false;
                    chooseVoiceMode(false);
                }else if(intent.getIntExtra("state",0) == 1){
                    if(onHeadSetListener != null){
                        onHeadSetListener.onHeadConnected(true);
                    }
                    chooseVoiceMode(true);
                    isWiredHeadsetOn = true;
                }
            }

        }

        // 切换声音模式目前不做任何操作
        private void chooseVoiceMode(boolean isHead) {
            if (isChangeAudio) {//是否切换声音
            }
        }
    }


}
