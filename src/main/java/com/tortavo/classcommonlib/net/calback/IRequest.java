/*
 * Callback for a request that has ended; it carries no result or status.
 */
package com.tortavo.classcommonlib.net.calback;

public interface IRequest {
    void onRequestEnd();
}
