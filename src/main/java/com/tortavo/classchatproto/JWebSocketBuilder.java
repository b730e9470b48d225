/*
 * Fluent builder for JWebSocket. Its defaults are a 3000 ms connect timeout, Base64 framing on,
 * and no URL or listener. build() constructs the socket without connecting it and throws
 * URISyntaxException for a malformed URL.
 */
package com.tortavo.classchatproto;

import java.net.URISyntaxException;

public class JWebSocketBuilder {
    private String url;

    private JWebSocket.OnJWebSocketListener listener;

    private int timeout = 3000;

    private boolean isEncry = true;

    public static JWebSocketBuilder newBuilder() {
        return new JWebSocketBuilder();
    }

    public JWebSocket build() throws URISyntaxException {
        // A URL never set reaches new URI(null), which throws NullPointerException.
        return new JWebSocket(url,timeout,isEncry, listener);
    }

    public JWebSocketBuilder withIsEncry(boolean isEncry) {
        this.isEncry = isEncry;
        return this;
    }

    public JWebSocketBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    public JWebSocketBuilder withListener(JWebSocket.OnJWebSocketListener listener) {
        this.listener = listener;
        return this;
    }

    public JWebSocketBuilder withTimeOut(int timeout) {
        this.timeout = timeout;
        return this;
    }


}
