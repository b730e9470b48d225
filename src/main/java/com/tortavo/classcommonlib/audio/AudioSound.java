/*
 * Plays short sound resources through one SoundPool, keyed by local ids that the caller chooses.
 * The constructor builds the pool. addSound loads a resource and records its SoundPool sound id.
 * play starts that sound and records the returned stream id, and stop halts that stream, so a
 * sound must be added before it is played.
 */
package com.tortavo.classcommonlib.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频播放工具类
 */

public class AudioSound {
    /**
     * 单例模式
     */
    private static AudioSound instance = new AudioSound();
    private SoundPool soundPool;
    /**
     * 本地id -> SoundPool 加载返回的声音id
     */
    private Map< Integer, Integer > soundMap = new HashMap<>();
    /**
     * 本地id -> SoundPool 播放返回的流id
     */
    private Map< Integer, Integer > streamMap = new HashMap<>();

    public static AudioSound getInstance() {
        return instance;
    }

    public AudioSound() {
        init();
    }

    /***
     * 添加声音文件
     * @param context     上下文
     * @param streamIndex 将保存在本地id
     * @param soundResid  此资源文件id
     */
    public void addSound(Context context, int streamIndex, int soundResid) {
        soundMap.put(streamIndex, soundPool.load(context, soundResid, 1));
    }

    public void init() {
        // The check is strictly greater than 21, so API 21 itself takes the legacy-constructor
        // branch. Both branches allow five simultaneous streams on the music stream.
        if (Build.VERSION.SDK_INT>21) {
            SoundPool.Builder builder=new SoundPool.Builder();
            builder.setMaxStreams(5);//最多可容纳五个流
            //属性
            AudioAttributes.Builder attributes=new AudioAttributes.Builder();
            attributes.setLegacyStreamType(AudioManager.STREAM_MUSIC);//音乐资源
            builder.setAudioAttributes(attributes.build());
            soundPool=builder.build();
        }else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
    }

    /**
     * 用音频的本地id播放已加载的声音
     * 左右声道音量均为1, 优先级0, 不循环, 正常速率
     * @param id 本地id
     */
    public void play(int id) {
        // SoundPool loads asynchronously, so calling play right after addSound may give no sound.
        // An id never passed to addSound gives null here, which fails on unboxing.
        Integer integer = soundMap.get(id);
        streamMap.put(id, soundPool.play(integer,1, 1, 0, 0, 1));
    }

    /**
     * Only the most recent stream of each id is kept, so overlapping plays of one id leave the
     * earlier streams running.
     */
    public void stop(int id) {
        Integer streamId = streamMap.get(id);
        if (streamId != null) {
            soundPool.stop(streamId);
        }
    }

}
