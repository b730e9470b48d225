/*
 * Three states of a socket connection: connecting, open, closed.
 */
package com.tortavo.classnetlib.proto;

public enum ProtoConnectStatus {
    CONNECTING,
    CONNECT_OPEN,
    CONNECT_CLOSE
}
