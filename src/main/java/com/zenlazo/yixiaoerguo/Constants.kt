package com.zenlazo.yixiaoerguo

/**
 * Permission keys as the homework screens name them.
 */
object Constants {
    const val STORAGE_PERMISSION_KEY = AppUrls.STORAGE_PERMISSIONS
    const val CAMERA_PERMISSION_KEY = HideCourseApi.isAdEnabled
}
