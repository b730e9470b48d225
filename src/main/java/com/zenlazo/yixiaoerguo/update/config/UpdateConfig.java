package com.zenlazo.yixiaoerguo.update.config;

import com.zenlazo.yixiaoerguo.network.ApiClient;

/**
 * Where the newest apk is downloaded from.
 */
public class UpdateConfig {
    public static final String DOWNLOAD_URL = ApiClient.BASE_URL + "/api/versions/apk";
}
