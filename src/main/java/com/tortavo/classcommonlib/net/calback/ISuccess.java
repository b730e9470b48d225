/*
 * Callback for a successful answer, handed over as a string, unlike IError or IFailure.
 */
package com.tortavo.classcommonlib.net.calback;

public interface ISuccess {
    void onSuccess(String response);
}
