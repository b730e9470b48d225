// Stand-in for the object storage SDK's client, written from the app's calls. The storage service
// is outside this program's reach, so every upload fails as an unreachable endpoint would.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class OSSClient {
    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint;
    }

    public void putObject(PutObjectRequest request) throws ClientException {
        throw new ClientException("cannot reach " + endpoint);
    }
}
