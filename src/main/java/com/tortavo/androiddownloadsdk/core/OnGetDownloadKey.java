/*
 * Receives a string map as the result of a download key request.
 */
package com.tortavo.androiddownloadsdk.core;

import java.util.Map;

public interface OnGetDownloadKey {
    void OnGetDownloadKeyResult(Map<String, String> map);
}
