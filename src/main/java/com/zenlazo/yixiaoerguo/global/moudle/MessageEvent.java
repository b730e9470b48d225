package com.zenlazo.yixiaoerguo.global.moudle;

import java.io.Serializable;

/**
 * The app's general EventBus event: a key that names it and, by constructor, a message, a type, a
 * serializable value, two numbers, or a playing flag with a position. An event made from one
 * string carries it as its message, which is what its subscribers read.
 */
public class MessageEvent {
    private String key;
    private String message;
    private int type;
    private Serializable serializable;
    private int arg1;
    private int arg2;
    private boolean playing;
    private int position;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String key, String message) {
        this.key = key;
        this.message = message;
    }

    public MessageEvent(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public MessageEvent(String key, Serializable serializable) {
        this.key = key;
        this.serializable = serializable;
    }

    public MessageEvent(String key, int arg1, int arg2) {
        this.key = key;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public MessageEvent(String key, boolean playing, int position) {
        this.key = key;
        this.playing = playing;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public Serializable getSerializable() {
        return serializable;
    }

    public int getArg1() {
        return arg1;
    }

    public int getArg2() {
        return arg2;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPosition() {
        return position;
    }
}
