package com.zenlazo.yixiaoerguo.storage

import android.content.Context
import android.os.Environment
import com.zenlazo.yixiaoerguo.global.ScApplication
import java.io.File

/**
 * The app's own storage folders (made on first use) and the move of files left in the old shared
 * download folder into them.
 */
object ExternalStorage {

    /** Told the folder the files ended up in. */
    interface StorageCallback {
        fun onResult(dir: File)
    }

    @JvmField
    val helper = Helper()

    class Helper {

        /** [path] under the app's external files folder of [type] (or its root when null). */
        fun getStorageDir(context: Context, type: String?, path: String): File =
            File(context.getExternalFilesDir(type) ?: context.filesDir, path).apply { mkdirs() }

        /** [path] under the app's internal files folder. */
        fun getAppDir(context: Context, path: String): File = File(context.filesDir, path).apply { mkdirs() }

        /** Where downloaded videos go when nothing needs moving. */
        fun getDefaultDir(): File =
            getStorageDir(ScApplication.getContext(), Environment.DIRECTORY_DOWNLOADS, "video" + File.separator + "ccr")

        fun deleteOldFile(file: File) {
            file.deleteRecursively()
        }

        /**
         * Moves each source to its target (a folder's content into the target folder, a file into
         * it by name; a null target just deletes the source), then reports the default folder.
         */
        fun moveFiles(moves: LinkedHashMap<File, File?>, listener: StorageCallback) {
            for ((source, target) in moves) {
                if (target != null && source.exists()) {
                    source.copyRecursively(if (source.isDirectory) target else File(target, source.name), overwrite = true)
                }
                source.deleteRecursively()
            }
            listener.onResult(getDefaultDir())
        }
    }
}
