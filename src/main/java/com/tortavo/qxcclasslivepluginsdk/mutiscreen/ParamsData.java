package com.tortavo.qxcclasslivepluginsdk.mutiscreen;

/**
 * What the multi-screen connection learned: this device's proxy id in the room.
 */
public class ParamsData {
    public static String proxyId;
}
