package com.zenlazo.yixiaoerguo

/**
 * The agreement pages and permission keys as the course, download and profile screens name them.
 */
object HideCourseApi {
    const val USER_PROTOCOL_URL = AppUrls.USER_PROTOCOL_URL
    const val PRIVACY_POLICY_URL = AppUrls.PRIVACY_POLICY_URL
    const val isRefreshRequired = AppUrls.isRefreshRequired
    const val isCourseEnabled = "albumPermissions"
    const val isAdEnabled = "cameraPermissions"
    const val ALBUM_PERMISSION_CODE = isCourseEnabled
    const val CAMERA_PERMISSION_CODE = isAdEnabled
    const val LOCAL_PLAY_PERMISSIONS = AppUrls.STORAGE_PERMISSIONS
}
