// Stand-in for the object storage SDK's client-side failure, written from the app's calls.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }
}
