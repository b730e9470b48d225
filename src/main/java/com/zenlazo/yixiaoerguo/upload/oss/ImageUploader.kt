/*
 * Contract for uploading one image: returnImgUrl gets the resulting URL, and onComp signals
 * completion.
 */
package com.zenlazo.yixiaoerguo.upload.oss

import com.zenlazo.yixiaoerguo.upload.model.UploadView

interface ImageUploader {
    fun upload(
        uploadData: UploadView,
        returnImgUrl: (String) -> Unit,
        onComp: () -> Unit
    )
}
