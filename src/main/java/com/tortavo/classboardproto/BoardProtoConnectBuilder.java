/*
 * Collects connection settings through chained setters and passes them all in one call to the
 * BoardProtoConnect constructor. Any field never set reaches it as null, 0 or false. build can be
 * called more than once, and each call makes a new object from the values set at that time.
 */
package com.tortavo.classboardproto;

import connproto.ConnectProtos;

public class BoardProtoConnectBuilder {
    private String ip;
    private String devType;
    private String name;
    private String params;
    private int port;
    private ConnectProtos.SourceType srcType;
    private int type;
    private long userId;
    private boolean slave;

    public static BoardProtoConnectBuilder newBuilder() {
        return new BoardProtoConnectBuilder();
    }

    public BoardProtoConnect build() {
        // The constructor takes ip, port, userId, type, name, devType, params, srcType and slave
        // in that order, which differs from the field order; swapping two arguments of the same
        // type here would still compile.
        return new BoardProtoConnect(ip, port,userId, type, name, devType, params, srcType,slave);
    }

    public BoardProtoConnectBuilder devType(String devType) {
        this.devType = devType;
        return this;
    }

    public BoardProtoConnectBuilder ip(String ip) {
        this.ip = ip;
        return this;
    }

    public BoardProtoConnectBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoardProtoConnectBuilder params(String params) {
        this.params = params;
        return this;
    }

    public BoardProtoConnectBuilder port(int port) {
        this.port = port;
        return this;
    }

    public BoardProtoConnectBuilder srcType(int srcType) {
        // forNumber gives null for a number that has no SourceType constant; whichever srcType
        // overload is called last sets the value.
        this.srcType = ConnectProtos.SourceType.forNumber(srcType);
        return this;
    }

    public BoardProtoConnectBuilder type(int type) {
        this.type = type;
        return this;
    }

    public BoardProtoConnectBuilder userId(long userId) {
        this.userId = userId;
        return this;
    }

    public BoardProtoConnectBuilder slave(boolean slave) {
        this.slave = slave;
        return this;
    }

    public BoardProtoConnectBuilder srcType(ConnectProtos.SourceType srcType) {
        this.srcType = srcType;
        return this;
    }
}
