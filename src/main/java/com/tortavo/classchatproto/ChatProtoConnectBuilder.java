/*
 * Fluent builder that collects connection settings and passes them to the ChatProtoConnect
 * constructor, which builds the socket but does not connect it. Each setter returns the same
 * builder. Values never set stay null, and port stays 0, which leaves the port out of the URL.
 */
package com.tortavo.classchatproto;

public class ChatProtoConnectBuilder {

    private String name;

    private String param;

    private String dev;

    private String customer;

    private String ip;

    private int port;

    private OnChatProtoMsgListener onChatProtoMsgListener;

    public static ChatProtoConnectBuilder newBuilder() {
        return new ChatProtoConnectBuilder();
    }

    /**
     * Can be called repeatedly; each call creates an independent connection with its own socket
     * from the current values.
     */
    public ChatProtoConnect build() {
        return new ChatProtoConnect(ip, port, name, param, dev, onChatProtoMsgListener);
    }

    public ChatProtoConnectBuilder customer(String customer) {
        this.customer = customer;
        return this;
    }

    public ChatProtoConnectBuilder dev(String dev) {
        this.dev = dev;
        return this;
    }

    public ChatProtoConnectBuilder ip(String ip) {
        this.ip = ip;
        return this;
    }

    public ChatProtoConnectBuilder listener(OnChatProtoMsgListener onChatProtoMsgListener) {
        this.onChatProtoMsgListener = onChatProtoMsgListener;
        return this;
    }

    public ChatProtoConnectBuilder name(String name) {
        this.name = name;
        return this;
    }

    public ChatProtoConnectBuilder param(String param) {
        this.param = param;
        return this;
    }

    public ChatProtoConnectBuilder port(int port) {
        this.port = port;
        return this;
    }


}
