package com.zenlazo.yixiaoerguo.upload.model

import com.zenlazo.yixiaoerguo.upload.sts.StsCredential
import java.io.File

/**
 * What an upload works on: the files, the OSS credential when there is one, and the file being
 * sent now (file and its localFilePath).
 */
class UploadView {
    var sts: StsCredential? = null
    var files: List<File>? = null
    var file: File? = null
    var localFilePath: String? = null
}
