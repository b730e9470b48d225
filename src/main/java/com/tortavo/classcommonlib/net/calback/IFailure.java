package com.tortavo.classcommonlib.net.calback;

/**
 * No answer: the request could not be made or read.
 */
public interface IFailure {
    void onFailure();
}
