/*
 * Carries a numeric server error code along with its message. As an IllegalArgumentException it is
 * unchecked, so methods that throw it need not declare it.
 */
package com.zenlazo.yixiaoerguo.network;

public class ServerException extends IllegalArgumentException {
    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
    private int code;
    private String message;
}
