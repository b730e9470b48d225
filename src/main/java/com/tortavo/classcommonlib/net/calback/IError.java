package com.tortavo.classcommonlib.net.calback;

/**
 * An answer with an HTTP error status (code and message of the status line).
 */
public interface IError {
    void onError(int code, String msg);
}
