package com.tortavo.androiddownloadsdk.logmodule;

/**
 * Error codes handed to the download listeners.
 */
public class ErrorCode {
    public static final int FILE_DOWN_IOERROR = 1001;
    public static final int RECORD_MEDIAINFO_ERROR = 1002;
    public static final int DELTET_FILE_ERROR = 1003;
}
