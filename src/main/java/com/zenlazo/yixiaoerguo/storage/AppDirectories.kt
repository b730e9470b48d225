/*
 * Builds File objects for fixed folders under the external storage root: a hidden download folder,
 * a "Test" root that holds the avatar and message media folders, and an ad folder. Most getters
 * create their folder with mkdirs before returning it.
 */
package com.zenlazo.yixiaoerguo.storage

import android.os.Environment
import java.io.File

class AppDirectories {
    companion object ExternalDirs {
        @JvmStatic
        fun getDownloadDir()= File(Environment.getExternalStorageDirectory(),".XGDownload")
        @JvmStatic
        fun getAvatarDir() = File(getRootDir(), "/Avatar").apply {
            this.mkdirs()
        }
        @JvmStatic
        fun getDownloadFile(name:String) = File(Environment.getExternalStorageDirectory(),".XGDownload/$name")
        @JvmStatic
        fun getDownloadSubDir(dirName:String)= File(Environment.getExternalStorageDirectory(),".XGDownload/$dirName").apply {
            this.mkdirs()
        }
        @JvmStatic
        fun getAudioDir() = File(getRootDir(), "/Message/Audio").apply {
            this.mkdirs()
        }

        @JvmStatic
        fun getImageDir() = File(getRootDir(), "/Message/Image").apply {
            this.mkdirs()
        }

        @JvmStatic
        fun getThumbnailDir() = File(getRootDir(), "/Message/Thumbnail").apply {
            this.mkdirs()
        }

        @JvmStatic
        fun getVideoDir() = File(getRootDir(), "/Message/Video").apply {
            this.mkdirs()
        }

        @JvmStatic
        fun getRootDir() = File(Environment.getExternalStorageDirectory(), "Test")
        @JvmStatic
        fun getAdDir() = File("${Environment.getExternalStorageDirectory().path}/yixiaoerguo/.ad/").apply {
            mkdirs()
        }
    }
}
