// Stand-in for the CC live-class SDK's zip tool, written from the app's calls: unpacks a downloaded
// replay package (a zip file) into a folder and says how it went (0 is success).
package com.bokecc.sdk.mobile.live.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SupZipTool {
    public static final int SUCCESS = 0;
    public static final int FILE_NOT_FOUND = 1;
    public static final int BAD_ENTRY = 2;
    public static final int IO_ERROR = 3;

    public static int decompressZipDec(String zipPath, String targetDir) {
        File zip = new File(zipPath);
        if (!zip.isFile()) {
            return FILE_NOT_FOUND;
        }
        File target = new File(targetDir);
        byte[] buffer = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(target, entry.getName());
                // An entry must not climb out of the target folder.
                if (!out.getCanonicalPath().startsWith(target.getCanonicalPath() + File.separator)) {
                    return BAD_ENTRY;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return SUCCESS;
        } catch (IOException e) {
            return IO_ERROR;
        }
    }

    public static String getResultMessage(int result) {
        switch (result) {
            case SUCCESS:
                return "解压成功";
            case FILE_NOT_FOUND:
                return "压缩文件不存在";
            case BAD_ENTRY:
                return "压缩文件内容有误";
            default:
                return "解压失败";
        }
    }
}
