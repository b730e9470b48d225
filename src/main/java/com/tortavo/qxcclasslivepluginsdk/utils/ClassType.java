package com.tortavo.qxcclasslivepluginsdk.utils;

/**
 * The kinds of a merged class that the room sends in ClassTypeAndUpMediaNotify: the master room
 * whose teacher leads, the slave rooms that follow it, and a plain class (2).
 */
public class ClassType {
    public static final int MASTER = 1;
    public static final int NORMAL = 2;
    public static final int SLAVE = 3;

    public static boolean isMaster(int type) {
        return type == MASTER;
    }

    public static boolean isSlave(int type) {
        return type == SLAVE;
    }
}
