package com.zenlazo.yixiaoerguo.download

import com.zenlazo.yixiaoerguo.upload.ImageUploadManager
import java.io.File

/**
 * Combines ContextView with saving an image from a URL into a given file.
 */
interface ImageDownloader: ContextView {

    fun getTask(): ImageUploadManager

    /**
     * save the image
     * @param imgUrl the url of file to download
     * @param file the target file
     */
    fun saveImage(imgUrl: String, file: File)
}
