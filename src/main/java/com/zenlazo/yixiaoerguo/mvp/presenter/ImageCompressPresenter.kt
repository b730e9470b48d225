package com.zenlazo.yixiaoerguo.mvp.presenter

import android.content.Context
import android.text.TextUtils
import com.zenlazo.yixiaoerguo.HideCourseApi
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.download.ImageDownloader
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper
import com.zenlazo.yixiaoerguo.utils.FileStorageUtils
import com.zenlazo.yixiaoerguo.utils.FileUtils2
import com.zenlazo.yixiaoerguo.utils.LogUtils
import com.zenlazo.yixiaoerguo.utils.PhotoPicker
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Presenter that gets an image from the album or the camera after asking for permissions,
 * compresses it with Luban into a cache folder and passes the result to the view's saveImage,
 * which the ImageDownloader bound on T provides.
 */
open class ImageCompressPresenter<T : ImageDownloader> : MvpPresenter<T>() {

    /**
     * Set only by openCamera once camera permission is granted, and read by compressImage for
     * CAMERA_RES_TYPE, so openCamera must run before that call.
     */
    private var mTempCameraFile: File? = null
    private var returnImgUrl: String? = null

    /**
     * Joins the external cache path with "/luban/" and creates that directory before Luban writes
     * output into it.
     */
    private fun getCompressDir(context: Context): String{
        val path = FileStorageUtils.getExternalCachePath(context) + "/luban/"
        FileUtils2.createDir(path)
        return path
    }

    /**
     * 调用相册activity，动态申请权限
     */
    fun openAlbum(baseActivity: BaseActivity) {
        val permissions = PermissionHelper.albumPermissions()
        PermissionHelper.requestPermissions(
            HideCourseApi.ALBUM_PERMISSION_CODE,
            baseActivity,
            permissions
        ) {
            PhotoPicker.pickImage(baseActivity)
        }
    }

    /**
     * 调用相机activity，动态申请权限
     */
    fun openCamera(baseActivity: BaseActivity) {
        PermissionHelper.requestPermissions(
            HideCourseApi.CAMERA_PERMISSION_CODE,
            baseActivity,
            PermissionHelper.cameraPermissions()
        ) {
            // Keeps the file that capturePhotoToUri returns so the photo can be compressed after
            // the camera returns.
            mTempCameraFile = PhotoPicker.capturePhotoToUri(baseActivity)
        }
    }

    /**
     * 对相册和相机图片资源做压缩处理
     *fileResType 图片资源类型
     */
    fun compressImage(
        activity: BaseActivity,
        fileResType: Int,
        albumFilePath: String = ""
    ) {

        val builder = Luban.with(activity)

        // If fileResType matches neither constant, nothing is loaded into the builder before
        // launch.
        when (fileResType) {
            // With the default empty albumFilePath, a File with an empty path is loaded.
            ALBUM_RES_TYPE -> {
                builder.load(File(albumFilePath))
            }
            CAMERA_RES_TYPE -> {
                LogUtils.logTagged("压缩前", "文件路径" + mTempCameraFile?.absolutePath)
                LogUtils.logTagged("压缩前", "文件名" + mTempCameraFile?.name)
                builder.load(mTempCameraFile)
            }
        }
        // Sources with an empty path, or whose lowercased path contains ".gif" anywhere, fail the
        // filter, so only other paths are compressed.
        builder.setTargetDir(getCompressDir(activity))
            // gif 图片不压缩
            .filter { path ->
                !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.ROOT).contains(".gif")
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}

                // Reports a failed compression to the user with a toast so they can pick or take
                // the image again.
                override fun onError(e: Throwable?) {
                    LogUtils.logError("图片压缩失败" + e?.let { e.printStackTrace() })
                    ToastUtils2.showToast("图片压缩失败，请重试")
                }

                override fun onSuccess(file: File?) {
                    LogUtils.logTagged("压缩后", "文件路径" + mTempCameraFile?.absolutePath)
                    LogUtils.logTagged("压缩后", "文件名" + mTempCameraFile?.name)
                    file?.let {
                        // If the view is null at callback time, the compressed file is not
                        // delivered.
                        view?.saveImage(it.absolutePath, it)
                    }
                }

            }).launch()
    }


    /**
     * Values callers pass as fileResType to choose the image source in compressImage.
     */
    companion object {
        const val ALBUM_RES_TYPE = 1001
        const val CAMERA_RES_TYPE = 1002
    }
}
