package com.tortavo.classnetlib.proto;

/**
 * A server address to connect or reconnect to.
 */
public class IPPort {
    private final String ip;
    private final int port;

    public IPPort(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
