package com.tortavo.classnetlib.proto;

/**
 * The message a connection sends at each heartbeat: its type and bytes.
 */
public class HeartBeatPack {
    private final int type;
    private final byte[] bytes;
    private final int len;

    public HeartBeatPack(int type, byte[] bytes, int len) {
        this.type = type;
        this.bytes = bytes;
        this.len = len;
    }

    public int getType() {
        return type;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getLen() {
        return len;
    }
}
