package com.zenlazo.yixiaoerguo.upload.oss

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest

/**
 * Puts one local file into the object storage bucket off the main thread. On success the file's
 * public address (the bucket's address plus the key) goes to onUrl; onComp follows either way.
 */
object OssUploader {

    fun upload(
        client: OSSClient,
        bucketName: String,
        bucket: String,
        objectKey: String,
        localFilePath: String,
        onUrl: (String) -> Unit,
        onComp: () -> Unit
    ) {
        Thread {
            try {
                client.putObject(PutObjectRequest(bucketName, objectKey, localFilePath))
                onUrl(bucket.trimEnd('/') + "/" + objectKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onComp()
        }.start()
    }
}
