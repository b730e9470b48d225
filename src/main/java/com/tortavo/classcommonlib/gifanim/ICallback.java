/*
 * A single callback that is handed an untyped response.
 */
package com.tortavo.classcommonlib.gifanim;

public interface ICallback {
    void callback(Object response);
}
