/*
 * A one-method callback that receives any object.
 */
package com.tortavo.classcommonlib.listener;

public interface ICommonCallback {
    void onCallback(Object object);
}
