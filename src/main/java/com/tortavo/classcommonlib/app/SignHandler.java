package com.tortavo.classcommonlib.app;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

/**
 * A request answered 401: the stored sign-in (session headers) is dropped, so the next request
 * signs in again.
 */
public class SignHandler {
    public static void signUp() {
        KLog.d("sign-in expired");
        XYPreference.cleanHeader();
    }
}
