/*
 * Builds an Alibaba Cloud OSS client that signs requests with temporary STS credentials (key id,
 * secret and security token) and uses the application-wide context from ScApplication, so callers
 * supply only the endpoint and the three credential strings.
 */
package com.zenlazo.yixiaoerguo.upload;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zenlazo.yixiaoerguo.global.ScApplication;

public class OssClientFactory {
    public static OSSClient createOssClient(String endpoint, String accessKeyId, String accessKeySecret, String securityToken) {
        OSSStsTokenCredentialProvider stsCredential = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15000);
        config.setSocketTimeout(15000);
        // At most 5 requests run at once, and a failed request is retried up to 2 more times; both
        // timeouts above are 15 seconds in milliseconds.
        config.setMaxConcurrentRequest(5);
        config.setMaxErrorRetry(2);
        return new OSSClient(ScApplication.getInstance(), endpoint, stsCredential, config);
    }
}
