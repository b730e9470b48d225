/*
 * Uploads a list of image files by first asking the injected ActionHandler for upload credentials,
 * then passing the files to either the OSS path or the legacy path. The credentials and files are
 * packed into one UploadView. Results come back through the returnImgData callback.
 */
package com.zenlazo.yixiaoerguo.upload

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.di.ActionHandler
import com.zenlazo.yixiaoerguo.upload.model.UploadResult
import com.zenlazo.yixiaoerguo.upload.model.UploadView
import com.zenlazo.yixiaoerguo.upload.oss.OssImageUploader

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImageUploadManager @Inject constructor() {

    /**
     * Set by setter injection. While it is null, uploadFiles does nothing and returnImgData is
     * never called.
     */
    @set:Inject
    var commonAction: ActionHandler? = null

    /**
     * fileSts 存在且启用 oss 时  使用 阿里oss上传
     * 否则  使用老框架上传
     */
    private fun dispatchUpload(
        activity: BaseActivity,
        uploadData: UploadView,
        returnImgData: (List<UploadResult>) -> Unit
    ) {
        // A null sts, or a useOss that is not true, falls through to the legacy branch.
        if (uploadData.sts?.useOss == true) {
            commonAction?.uploadWithOss(activity,
                OssImageUploader(), uploadData, returnImgData)
        } else if (uploadData.files != null) {
            commonAction?.uploadWithLegacy(activity, uploadData.files!!, returnImgData)
        }
    }

    fun uploadFiles(
        activity: BaseActivity,
        files: List<File>,
        returnImgData: (List<UploadResult>) -> Unit
    ) {
        commonAction?.requestFileSts { fileSts ->
            dispatchUpload(
                activity,
                UploadView().apply {
                    sts = fileSts
                    this.files= files
                },
                returnImgData
            )
        }
    }
}
