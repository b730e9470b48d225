package com.zenlazo.yixiaoerguo.upload.model

/**
 * One uploaded file: where it was on the device and the URL it has now.
 */
class UploadResult(var localPath: String?, var networkUrl: String?)
