/*
 * Gathers the settings for a ClassProtoConnect through chained setters, each returning the same
 * builder, and passes them all to its constructor in build. Fields never set keep Java defaults:
 * null strings and srcType, zero numbers, and false for slave. Each call to build makes a new
 * connection object from the current values.
 */
package com.tortavo.classroomproto;

import proto.ClassroomProtos;

public class ClassProtoConnectBuilder {
    private String ip;
    private int port;
    private long userId;
    private int type;
    private String name;
    private String devType;
    private String params;
    private ClassroomProtos.SourceType srcType;
    private boolean slave;

    public static ClassProtoConnectBuilder newBuilder() {
        return new ClassProtoConnectBuilder();
    }

    public ClassProtoConnect build() {
       return new ClassProtoConnect(ip,port,userId,type,name,devType,params,srcType,slave);
    }

    public ClassProtoConnectBuilder devType(String devType) {
        this.devType = devType;
        return this;
    }

    public ClassProtoConnectBuilder ip(String ip) {
        this.ip = ip;
        return this;
    }

    public ClassProtoConnectBuilder name(String name) {
        this.name = name;
        return this;
    }

    public ClassProtoConnectBuilder params(String params) {
        this.params = params;
        return this;
    }

    public ClassProtoConnectBuilder port(int port) {
        this.port = port;
        return this;
    }

    public ClassProtoConnectBuilder slave(boolean slave) {
        this.slave = slave;
        return this;
    }

    public ClassProtoConnectBuilder srcType(int srcType) {
        // forNumber returns null for a number with no matching SourceType, so an unknown code
        // leaves srcType null.
        this.srcType = ClassroomProtos.SourceType.forNumber(srcType);
        return this;
    }

    public ClassProtoConnectBuilder type(int type) {
        this.type = type;
        return this;
    }

    public ClassProtoConnectBuilder userId(long userId) {
        this.userId = userId;
        return this;
    }
}
