/*
 * Resolves storage folders through ExternalStorage.helper and sorts out a copy of a named item
 * left in the hidden download folder from AppDirectories. Paths sit under either the fixed
 * Universal segment or the user segment set by setSpecificUserDir, which is read each time a
 * getter runs. prepareUserDirectory compares that older copy with the app's own copy. It then
 * reports the default folder, deletes the older copy, or hands older folders to moveFiles.
 */
package com.zenlazo.yixiaoerguo.storage

import android.os.Environment
import com.zenlazo.yixiaoerguo.AppUrls
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper
import org.apache.commons.io.FileUtils
import java.io.File

class UserStorage {
    companion object {
        private const val universalSubDir = "Universal"
        /**
         * Mutable and shared by every caller. It changes the paths returned by getApkDir,
         * getAudioDir, getImageDir and getVideoDir from the next call on.
         */
        private var specificUserSubDir = "acme"
        private var videoCcrSubDir = "video" + File.separator + "ccr"

        /**
         * Asks the helper for a folder under the Downloads type and returns a new File built from
         * that folder's path. preferExternal is not read.
         */
        private fun getDownloadsFile(preferExternal: Boolean, path: String): File {
            val context = ScApplication.getContext()
            val file = ExternalStorage.helper.getStorageDir(context, Environment.DIRECTORY_DOWNLOADS, path)
            return File(file.path)
        }

        @JvmStatic
        fun getApkDir() = ScApplication.getContext().let {
            return@let ExternalStorage.helper.getAppDir(it,"${specificUserSubDir}/Apk")
        }

        @JvmStatic
        fun getAvatarDir() = ScApplication.getContext().let {
            return@let ExternalStorage.helper.getStorageDir(it,null,"${universalSubDir}/Avatar")
        }
        @JvmStatic
        fun getUserFile(name:String) = ScApplication.getContext().let {
            // Builds the path under the app's own external Downloads folder. For example, "a.mp4"
            // gives video/ccr/a.mp4 there.
            return@let File(it.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"${videoCcrSubDir}/${name}")
        }
        @JvmStatic
        fun getVideoCcrDir(dirName: String?)= if(dirName==null){getDownloadsFile(false,"$videoCcrSubDir")}else{
            getDownloadsFile(false,"${videoCcrSubDir}/${dirName}")
        }
        @JvmStatic
        fun getFileDir() = ScApplication.getContext().let {
            return@let ExternalStorage.helper.getStorageDir(it,Environment.DIRECTORY_DOWNLOADS,"/File")
        }
        @JvmStatic
        fun getAudioDir() = ScApplication.getContext().let {
            return@let ExternalStorage.helper.getStorageDir(it, null ,"${specificUserSubDir}/Message/Audio")
        }

        @JvmStatic
        fun getImageDir() = ScApplication.getContext().let {
            ExternalStorage.helper.getStorageDir(it, null ,"${specificUserSubDir}/Message/Image")
        }

        @JvmStatic
        fun getThumbnailDir() = ScApplication.getContext().let {
            ExternalStorage.helper.getStorageDir(it, null ,"${universalSubDir}/Message/Thumbnail")
        }

        @JvmStatic
        fun getVideoDir() = ScApplication.getContext().let {
            ExternalStorage.helper.getStorageDir(it, null ,"${specificUserSubDir}/Message/Video")
        }

        @JvmStatic
        fun getSplashDir() = ScApplication.getContext().let {
            return@let ExternalStorage.helper.getStorageDir(it, null ,"${universalSubDir}/Splash")
        }

        @JvmStatic
        fun getTempImageDir() = ScApplication.getContext().let {
            return@let ExternalStorage.helper.getAppDir(it, "${universalSubDir}/Temp/Image")
        }

        @JvmStatic
        fun setSpecificUserDir(specificUser: String) {
            specificUserSubDir = specificUser
        }


        @JvmStatic
        fun prepareUserDirectory(name: String,isDir:Boolean,activity:BaseActivity,listener: ExternalStorage.StorageCallback) {
            val downloadFile = AppDirectories.getDownloadFile(name)
            val userFile = getUserFile(name)
            // check download file exists
            if (!downloadFile.exists()) listener.onResult(ExternalStorage.helper.getDefaultDir())
            else {
                // check download file and user file both exist
                if (downloadFile.exists() && userFile.exists()) {
                    // do comparison
                    val downloadSize = FileUtils.sizeOf(downloadFile)
                    val userFileSize = FileUtils.sizeOf(userFile)
                    // user file not smaller?
                    if (userFileSize>=downloadSize) {
                        // The delete and the callback both run inside the block given to
                        // requestPermissions. For example, if the app's copy is 10 MB and the
                        // older one is 8 MB, the older copy is deleted.
                        PermissionHelper.requestPermissions(AppUrls.STORAGE_PERMISSIONS,activity,PermissionHelper.requestCode) {
                            // delete old file
                            ExternalStorage.helper.deleteOldFile(downloadFile)
                            // callback with default value
                            listener.onResult(ExternalStorage.helper.getDefaultDir())
                        }
                    }else{
                        // move files
                        PermissionHelper.requestPermissions(AppUrls.STORAGE_PERMISSIONS,activity,PermissionHelper.requestCode) {
                            // The linked map keeps its order: the download subfolder is listed
                            // first, then the ad folder, which has a null destination. isDir
                            // decides whether the subfolder goes to video/ccr/name or to video/ccr
                            // itself.
                            val hashMap = linkedMapOf(AppDirectories.getDownloadSubDir(name) to if (isDir)  getVideoCcrDir(name) else getVideoCcrDir(null),
                                    AppDirectories.getAdDir() to null)
                            // The result is passed on to moveFiles together with the caller's
                            // listener.
                            ExternalStorage.helper.moveFiles(hashMap,listener)
                        }
                    }
                }else{
                    // move files
                    PermissionHelper.requestPermissions(AppUrls.STORAGE_PERMISSIONS,activity,PermissionHelper.requestCode) {
                        // This is reached when the app's own copy is missing. It builds the same
                        // two-entry move map as the branch above.
                        val hashMap = linkedMapOf(AppDirectories.getDownloadSubDir(name) to if (isDir)  getVideoCcrDir(name) else getVideoCcrDir(null),
                                AppDirectories.getAdDir() to null)
                        ExternalStorage.helper.moveFiles(hashMap,listener)
                    }
                }
            }
        }
    }
}
