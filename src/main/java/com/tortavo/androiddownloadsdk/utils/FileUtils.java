/*
 * Static file helpers used by the download code. They close streams, copy files and delete a file
 * or a directory tree. They report file sizes and existence, and decide from a file name whether
 * it is treated as encrypted media. They also read text or a JSON array, either from a plain file
 * or from one entry of a zip archive. The only shared state is the fixed deleteFile path, which
 * serves as a rename target during deletion.
 */
package com.tortavo.androiddownloadsdk.utils;

import android.util.Log;

import com.tortavo.classcommonlib.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * A relative path, resolved against the process's working directory; each item being deleted
     * is first renamed to this path and then deleted there.
     */
    private static final File newFile = new File("deleteFile");

    /**
     * 最后拼接分割符
     */
    public static String addLastSeparator(String path) {
        // null is returned unchanged; otherwise a separator is appended only if it is missing, so
        // a/b becomes a/b/ and a/b/ stays as it is.
        if (path == null) {
            return path;
        }
        if (path.endsWith(File.separator)) {
            return path;
        }
        path += File.separator;
        return path;
    }

    /**
     * Closes each non-null item in order; an IOException ends the loop at that item and is
     * printed.
     */
    public static void close(Closeable... closeables) {

        int l = closeables.length;
        try {
            for (int i = 0; i < l; i++) {
                if (closeables[i] != null) {
                    closeables[i].close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Clears the slots of the varargs array; variables the caller holds keep their
            // references.
            for (int i = 0; i < l; i++) {
                closeables[i] = null;
            }
        }
    }


    public static void copy(File in, File out) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(in);
            fos = new FileOutputStream(out);
            // Copies in 1 KB chunks until read returns -1; errors are printed, and both streams
            // are closed in finally.
            byte[] buf = new byte[1024];
            int count;
            while ((count = fis.read(buf)) > 0) {
                fos.write(buf, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 1 when the deletion succeeded or the path did not exist, and -1 otherwise; the
     * listener, if given, is told the outcome after the whole tree has been processed.
     */
    public static int deleteDir(String filePath, FileDeleteListener l) {
        File fileOrDirectory = new File(filePath);
        int reuslt = deleteDirWihtFile(fileOrDirectory, l);
        if (l != null) {
            if (reuslt == 1) {
                l.onDeleteSuccess();
            } else {
                l.onDeleteFailed();
            }

        }

        return reuslt;
    }

    private static int deleteDirWihtFile(File dir, FileDeleteListener l) {

        // 1 means success and -1 failure; a path that does not exist counts as success.
        int result = 1;
        if (dir == null) {
            return -1;
        }
        if (!dir.exists()) {
            //要删除的目录文件不存在，直接返回成功
            return 1;
        }

        // A plain file is renamed to deleteFile and deleted there; this branch returns 1 without
        // checking either delete.
        if (!dir.isDirectory()) {
            if (dir.renameTo(newFile)) {
                newFile.delete();
            }
            dir.delete();
            return 1;
        }

        // listFiles returns null when the directory cannot be listed, which counts as failure.
        File[] files = dir.listFiles();
        if (files == null) {
            return -1;
        }
        for (File file : files) {
            // Files inside are deleted the same way without checking results, and subdirectories
            // recurse; result keeps the outcome of the last subdirectory handled.
            if (file.isFile()) {
                if (file.renameTo(newFile)) {
                    newFile.delete();
                }
                file.delete();
            } else if (file.isDirectory()) {
                result = deleteDirWihtFile(file, l);

            }

        }
        // The emptied directory is renamed to deleteFile when possible. Its own delete then
        // decides the result: a failed delete gives -1, otherwise the children's result stands.
        if (dir.renameTo(newFile)) {
            dir = newFile;
        }
        result = dir.delete() ? result : -1;

        return result;

    }

    public static long getFileSize(File mFile) {
        long size = 0;
        try {
            if (mFile.exists()) {
                FileInputStream fis = null;
                // A file that exists but cannot be opened also yields 0, because the constructor
                // throws before length is read.
                fis = new FileInputStream(mFile);

                // Reports the file length. A missing file or an
                // error yields 0.
                size = mFile.length();
                fis.close();
            } else {
                Log.e("获取文件大小", "文件不存在!");
            }
        } catch (Exception e) {

        }
        return size;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isExists(String parentPath, String deleteFileName) {
        // A null parentPath makes File resolve the name on its own.
        File deleteFile = new File(parentPath, deleteFileName);
        if (deleteFile.exists()) {
            return true;

        }
        return false;
    }

    //判断是文本还是加密文件
    public static boolean isNeedEncry(String fileName) {

        boolean result = false;

        if (StringUtils.isEmpty(fileName)) {
            return false;
        }
        String nameTemp = fileName.toLowerCase();
        // Matches .mp4 or .mp3 anywhere after the first character, ignoring case, or a name that
        // ends in .qxc1. So clip.mp4.tmp is true, while a bare .mp4 is false because its index is
        // 0.
        int index = nameTemp.indexOf(".mp4");
        if (index > 0) {
            result = true;
        }
        index = nameTemp.indexOf(".mp3");
        if (index > 0) {
            result = true;
        }
        if (nameTemp.endsWith(".qxc1")) {
            result = true;
        }

        return result;
    }

    //判断是文本还是加密文件
    public static boolean isNeedEncryByName(String fileName) {

        boolean result = false;

        if (StringUtils.isEmpty(fileName)) {
            return false;

        }
        // Names ending in .m3u8 give false here, and in any other case they also fall through to
        // false because they contain a dot.
        if (fileName.endsWith(".m3u8")) {
            return result;
        }
        String nameTemp = fileName.toLowerCase();
        // The labelled block stops at the first matching suffix. A name with no dot at all, such
        // as segment1, also counts as encrypted, while a.txt does not.
        index:
        {
            if (nameTemp.endsWith(".mp4")) {
                result = true;
                break index;
            }
            if (nameTemp.endsWith(".mp3")) {
                result = true;
                break index;
            }

            if (nameTemp.endsWith(".qxc1")) {
                result = true;
                break index;
            }
            if (nameTemp.indexOf(".") < 0) {
                result = true;
                break index;
            }
        }


        return result;
    }

    public static JSONArray readJsonZipFile(File file,
                                    String targetFile) throws Exception {

        ZipFile zipFile = null;
        JSONArray card = null;
        InputStream mInput = null;
        zipFile = new ZipFile(file);
        try {
            // 根据ZipFile对象返回一个ZipEntry比如说"JavaAPI.chm"然后通过ZipFile的getInputStream方法把它以流的方式读取出来
            // 得到一个输入流
            mInput = new BufferedInputStream(new FileInputStream(file));
            ZipInputStream in = new ZipInputStream(mInput);
            ZipEntry mEntry = null;
            // Entries are scanned in stream order and matched by substring, so when several match,
            // the last one parsed wins; each match is read through the ZipFile, not through the
            // scanning stream.
            while ((mEntry = in.getNextEntry()) != null) {
                if (!mEntry.isDirectory() && mEntry.getName().contains(targetFile)) {
                    zipFile.getInputStream(mEntry);
                    // The top level must be a JSON array; any other value makes the cast throw a
                    // ClassCastException.
                    card = (JSONArray) JSON.parseObject(zipFile.getInputStream(mEntry), null, null);
                }
            }
            in.closeEntry();
            mInput.close();
        } finally {
            // Runs on both success and failure; closing mInput a second time has no effect under
            // the Closeable contract.
            close(mInput);
            zipFile.close();
        }

        return card;
    }


    /**
     * 读取to文件
     *
     * @param strFilePath to的文件地址
     */
    public static void readToBuffer(StringBuffer buffer, String strFilePath) throws IOException {

        // Lines are appended without separators, so two lines a and b become ab; the bytes are
        // decoded with the platform's default charset.
        InputStream inputStream = new FileInputStream(strFilePath);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        // 一次读入一行数据
        String line = reader.readLine();
        while (line != null) {
            buffer.append(line);
            // 接着读下一行
            line = reader.readLine();
        }
        reader.close();
        inputStream.close();

    }

    /**
     * 读取calssinfo文件文件
     *
     * @param strFilePath to的文件地址
     */
    public static JSONArray readToJson(String strFilePath) throws IOException {
        InputStream inputStream = new FileInputStream(new File(strFilePath));
        try {
            // The whole file must hold a top-level JSON array; the stream is closed even when
            // parsing or the cast throws.
            return (JSONArray) JSON.parseObject(inputStream, null, null);
        } finally {
            inputStream.close();
        }
    }

    /**
     * 获取压缩包内的文件，并读取出来出来
     *
     * @param srcFilePath 压缩包的位置
     * @param targetFile  目标文件
     */
    public static String readZipFile(File srcFilePath,
                                     String targetFile) throws Exception {

        ZipFile zipFile = null;
        String interpretation = "";
        InputStream mInput = null;
        zipFile = new ZipFile(srcFilePath);
        try {
            // 根据ZipFile对象返回一个ZipEntry比如说"JavaAPI.chm"然后通过ZipFile的getInputStream方法把它以流的方式读取出来
            // 得到一个输入流
            mInput = new BufferedInputStream(new FileInputStream(srcFilePath));
            ZipInputStream in = new ZipInputStream(mInput);
            ZipEntry mEntry = null;
            while ((mEntry = in.getNextEntry()) != null) {
                // The lines of each matching entry are joined without separators, and several
                // matches are appended one after another into a single string.
                if (!mEntry.isDirectory() && mEntry.getName().contains(targetFile)) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            zipFile.getInputStream(mEntry)));
                    String text = "";
                    while ((text = reader.readLine()) != null) {
                        interpretation += text;
                    }
                    reader.close();
                }
            }
            in.closeEntry();
            mInput.close();
        } finally {
            close(mInput);
            zipFile.close();
        }

        return interpretation;
    }

    /**
     * @param filePath  文件路径
     * @param entryName zip里面的名称
     * @return 读取zip包文件成literpetaion类
     */
    public static JSONArray readZipToJson(String filePath, String entryName) throws IOException {

        // Any failure, such as a missing file, an invalid zip or content that is not an array, is
        // printed and returned as null, so the declared IOException never leaves this method.
        try {
            File file = new File(filePath);
            return readJsonZipFile(file, entryName);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
