// Stand-in for the CC live-class SDK's error codes, written from the app's calls.
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    NETWORK_ERROR, PROCESS_FAIL
}
