/*
 * Collects connection settings through chained with* setters and passes them to the
 * ProtoConnectClient constructor in build. Unset values stay at 20 reconnect attempts and 3000 for
 * both the heartbeat and reconnect delays, with a null heartbeat pack, a null ip and port 0.
 */
package com.tortavo.classnetlib.proto;

public  class ProtoConnectBuilder {


    private  HeartBeatPack heartBeatPack;
    private String ip;
    private int port;
    private int maxReConnectCount=20;
    private long heartBeatDelayTime=3000L;
    private long reConnectDelayTime=3000L;


    public static ProtoConnectBuilder newBuilder(){
        return new ProtoConnectBuilder();
    }

    /**
     * Each call builds a new client from the current values, so one builder can produce several
     * clients, and later setter calls do not affect clients already built.
     */
    public ProtoConnectClient build(){
        return new ProtoConnectClient(ip, port,maxReConnectCount,heartBeatPack,heartBeatDelayTime,reConnectDelayTime);
    }


    public ProtoConnectBuilder withHeartBeatPack(HeartBeatPack heartbeatPackage) {
        this.heartBeatPack=heartbeatPackage;
        return this;
    }

    public ProtoConnectBuilder withHeartHeartBeatDelayTime(long heartHeartBeatDelayTime) {
        this.heartBeatDelayTime=heartHeartBeatDelayTime;
        return this;
    }

    public ProtoConnectBuilder withMaxReConnectCount(int maxReConnectCount) {
        this.maxReConnectCount=maxReConnectCount;
        return this;
    }

    public ProtoConnectBuilder withReConnectDelayTime(long reConnectDelayTime) {
        this.reConnectDelayTime=reConnectDelayTime;
        return this;
    }

    public ProtoConnectBuilder withPort(int port) {
        this.port=port;
        return this;
    }

    public ProtoConnectBuilder withIp(String ip) {
        this.ip=ip;
        return this;
    }
}
