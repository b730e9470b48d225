/*
 * Uploads one image to OSS with the credentials carried in the UploadView. It checks the
 * credentials, the path and the file, then builds a client from the endpoint and keys. It uploads
 * the local path under a key made of objectPrefix plus the file name.
 */
package com.zenlazo.yixiaoerguo.upload.oss

import android.util.Log

import com.zenlazo.yixiaoerguo.upload.OssClientFactory
import com.zenlazo.yixiaoerguo.upload.model.UploadView
import com.zenlazo.yixiaoerguo.utils.ThreadUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

import java.io.File

class OssImageUploader : ImageUploader {

    override fun upload(
        uploadData: UploadView,
        returnImgUrl: (String) -> Unit,
        onComp: () -> Unit
    ) {
        val fileSts = uploadData.sts
        val localFilePath = uploadData.localFilePath
        val file: File? = uploadData.file
        try {
            if (fileSts == null) {
                throw Exception("fileSts == null")
            }
            if (localFilePath == null) {
                throw Exception("localFilePath == null")
            }
            if (file == null) {
                throw Exception("file == null")
            }
            val ossClient = OssClientFactory.createOssClient(
                fileSts.endpoint,
                fileSts.accessKeyId,
                fileSts.accessKeySecret,
                fileSts.securityToken
            )

            if (fileSts.bucket == null) {
                ToastUtils2.show("bucket == null")
            }
            Log.i("OssService", fileSts.objectPrefix + file.name)
            // For example, objectPrefix "images/" and file "a.jpg" give the key "images/a.jpg".
            // Only the file's name is used, and the bytes come from localFilePath. The URL
            // callback is posted through ThreadUtils.post.
            OssUploader.upload(
                ossClient,
                fileSts.bucketName!!,
                fileSts.bucket!!,
                fileSts.objectPrefix + file.name,
                localFilePath,
                { url -> ThreadUtils.post { returnImgUrl(url) } }, { onComp() }
            )
        } catch (e: Exception) {
            // Any exception thrown in the try, including the checks above or a null hit by !!,
            // still calls onComp before the toast.
            onComp()
            ToastUtils2.show(e.message)
        }
    }

}
