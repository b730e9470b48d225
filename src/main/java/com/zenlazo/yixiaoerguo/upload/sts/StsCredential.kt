package com.zenlazo.yixiaoerguo.upload.sts

/**
 * The temporary credential the server hands out for uploading to OSS, and whether OSS is in use.
 */
class StsCredential {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var endpoint: String? = null
    var bucket: String? = null
    var bucketName: String? = null
    var objectPrefix: String? = null
    var useOss: Boolean = false
}
