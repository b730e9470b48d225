/*
 * Immutable event that reports a connection attempt's outcome as a numeric result code, a proxy id
 * and a text description, all set once in the constructor.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen.event;

/**
 * 连接结果通知
 */
public class ConnectResultEvent {

    private long result; //返回码
    private long proxyId;
    private String describe;


    public ConnectResultEvent(long result, long proxyId,String describe) {
        this.result = result;
        this.proxyId = proxyId;
        this.describe = describe;
    }


    public String getDescribe() {
        return describe;
    }

    public long getProxyId() {
        return proxyId;
    }

    public long getResult() {
        return result;
    }
}
