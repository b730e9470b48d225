/*
 * Switches Android audio output among Bluetooth SCO, wired headset, earpiece and speaker by
 * setting the AudioManager mode, the SCO flag and the speakerphone flag. The constructor gets the
 * AudioManager, reads whether a wired headset is plugged in and builds a Handler on the main
 * looper. The three setters and release() change a stored flag and then call updateDateAudio(),
 * which only removes pending MyRunable posts from that handler. The four route methods must be
 * called explicitly, and only changeToSpeaker reads a stored flag (isOpenRtc).
 */
package com.tortavo.qxcclasslivepluginsdk.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

/**
 * @Description : 音频管理类，处理耳机，扬声器，听筒， 蓝牙设备的切换
 */
public class AudioManagerUtils {
    private AudioManager mAudioManager;
    private boolean isWiredHeadsetOn = false;
    private boolean isOpenRtc = false;
    private boolean bluetoothIsConnected = false;
    private Handler handler ;
    private MyRunable myRunable ;
    /**
     * Any exception during setup is printed and swallowed, so fields assigned after the failing
     * step stay null.
     */
    public AudioManagerUtils(Context context){
        try {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // 设置是否开启rtc
            isOpenRtc = false ;
            // 设置有线耳机是否连接
            isWiredHeadsetOn = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn() ;
            myRunable =  new MyRunable();
            handler = new Handler(context.getMainLooper()) ;
            // handler must already exist here, because updateDateAudio() dereferences it.
            updateDateAudio();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public class MyRunable implements Runnable{
        @Override
        public void run() {
        }
    }

    private void checkBluetooth() {
    }

    /**
     * 转为蓝牙
     */
    public void changeToBluetooth(){
        // SCO is started before routing is switched to it, and the speakerphone is turned off last
        // so sound does not go to the speaker.
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.startBluetoothSco();
        mAudioManager.setBluetoothScoOn(true);
        mAudioManager.setSpeakerphoneOn(false);
    }

    /**
     * 转为耳机
     */
    public void changeToHeadset(){
        // There is no explicit headset call: with SCO and the speakerphone both off in normal
        // mode, the system routes to the plugged-in headset.
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.stopBluetoothSco();
        mAudioManager.setBluetoothScoOn(false);
        mAudioManager.setSpeakerphoneOn(false);
    }

    /**
     * 转为听筒
     */
    public void changeToReceiver(){
        mAudioManager.setSpeakerphoneOn(false); // 关闭扬声器
        //把声音设定成Earpiece（听筒）出来，设定为正在通话中
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } else {
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
        }
    }

    /**
     * 转为扬声器
     */
    public void changeToSpeaker(){
        // isOpenRtc true keeps MODE_IN_COMMUNICATION and false uses MODE_NORMAL; SCO is then
        // stopped before the speaker is enabled.
        mAudioManager.setMode(isOpenRtc ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        mAudioManager.stopBluetoothSco();
        mAudioManager.setBluetoothScoOn(false);
        mAudioManager.setSpeakerphoneOn(true);
    }

    /**
     * 释放音频
     */
    public void release(){
        // Only the stored flags and pending posts are reset; the current audio mode and route are
        // left as they are.
        isWiredHeadsetOn = false ;
        isOpenRtc = false ;
        bluetoothIsConnected = false ;
        updateDateAudio();
    }

    public void setBluetoothIsConnected(boolean bluetoothIsConnected) {
        this.bluetoothIsConnected = bluetoothIsConnected;
       updateDateAudio();
    }

    public void setOpenRtc(boolean openRtc) {
        isOpenRtc = openRtc;
        updateDateAudio();
    }

    public void setWiredHeadsetOn(boolean wiredHeadsetOn) {
        isWiredHeadsetOn = wiredHeadsetOn;
        updateDateAudio();
    }

    /**
     * Cancels any queued MyRunable on the main-thread handler and posts nothing itself.
     */
    public void updateDateAudio() {
        handler.removeCallbacks(myRunable);
    }
}
