package com.tortavo.classcommonlib.utils;

import com.tortavo.classcommonlib.utils.storage.XYPreference;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;
import java.util.Arrays;

public class EncryMediaUtils {
    /**
     * Length of the header region that encrypt replaces; the buffer in encrypt hard-codes the same
     * 100.
     */
    public static final int FILE_SIZE = 100;
    /**
     * Marker placed at the start of each replaced header. encrypt compares only the first
     * firstBytes.length bytes against it to detect a file it already processed.
     */
    public static byte[] firstBytes = new byte[]{23, 45, 12, 34, 24};

    /**
     * Closes each non-null entry in order. An IOException ends the loop and is only printed, and
     * the array slots are then cleared.
     */
    private static void close(Closeable... closeables) {
        int len = closeables.length;
        try {
            for (int i = 0; i < len; i++) {
                if (closeables[i] != null) {
                    closeables[i].close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            for (int i = 0; i < len; i++) {
                closeables[i] = null;
            }
        }
    }

    public static void decrypt(String absolutePath) {
        if (absolutePath == null || "".equals(absolutePath) || absolutePath.startsWith("http://") || absolutePath.startsWith("https://")) {
            return;
        }
        Closeable closeable = null;
        try {
            // Mode "rw" creates the file if it does not exist.
            RandomAccessFile raf = new RandomAccessFile(absolutePath, "rw");
            closeable = raf;
            // ISO-8859-1 maps each char back to a single byte, so the string saved by encrypt
            // yields the original header bytes.
            byte[] originalBytes = XYPreference.getCustomAppProfile(absolutePath).getBytes("ISO-8859-1");
            System.out.println(Arrays.toString(originalBytes));
            raf.seek(0);
            // Only the header is rewritten; the rest of the file is left as it is, and the
            // preference entry is not removed here.
            raf.write(originalBytes, 0, originalBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(closeable);
        }
    }

    public static void encrypt(String absolutePath) {
        if (absolutePath == null || "".equals(absolutePath) || absolutePath.startsWith("http://") || absolutePath.startsWith("https://")) {
            return;
        }
        Closeable closeable = null;
        try {
            RandomAccessFile raf = new RandomAccessFile(absolutePath, "rw");
            closeable = raf;
            System.out.println("file size = " + raf.length());
            byte[] bytes = new byte[100];
            raf.seek(0);
            raf.read(bytes, 0, 100);
            boolean b = true;
            for (int i = 0; i < firstBytes.length; i++) {
                if (firstBytes[i] != bytes[i]) {
                    b = false;
                }
            }
            // already encrypted
            if (b) {
                return;
            }
            System.out.println(Arrays.toString(bytes));
            // ISO-8859-1 turns each byte into one char of the same value, so the header survives
            // storage as a string without loss.
            String originalString = new String(bytes, "ISO-8859-1");
            // Saved before the overwrite below, keyed by the exact path string that decrypt must
            // later receive.
            XYPreference.addCustomAppProfile(absolutePath, originalString);
            // SecureRandom bytes, with the marker copied over the first firstBytes.length
            // positions.
            byte[] randomBytes = randByteArr(FILE_SIZE);
            System.out.println(Arrays.toString(randomBytes));

            raf.seek(0);
            raf.write(randomBytes, 0, randomBytes.length);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(closeable);
        }
    }

    /**
     * Removes the last extension: "clip.part.mp4" gives "clip.part" and ".mp4" gives an empty
     * string. A name with no dot, null or empty is returned unchanged.
     */
    public static String getFileNameNoEx(String filename) {
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < (filename.length())) {
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /**
     * The marker overwrites the first firstBytes.length random values, so len must be at least
     * that long.
     */
    private static byte[] randByteArr(int len) {
        SecureRandom sr;
        sr = new SecureRandom();
        byte[] bytes = new byte[len];
        sr.nextBytes(bytes);
        for (int i = 0; i < firstBytes.length; i++) {
            bytes[i] = firstBytes[i];
        }
        return bytes;
    }


    /**
     * Returns a 100-byte buffer holding up to the first 100 bytes of the file, zero past a short
     * read, or null if opening or reading throws.
     */
    private static byte[] readBytes(String filePath) {
        FileInputStream closeable = null;
        byte[] bytes = new byte[100];
        try {
            FileInputStream fis = new FileInputStream(filePath);
            closeable = fis;
            fis.read(bytes);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(closeable);
        }
        return bytes;
    }

    /**
     * FileOutputStream creates or truncates the file, so it ends up holding exactly the given
     * bytes.
     */
    private static void writeBytes(byte[] bytes, String path) {
        FileOutputStream closeable = null;
        try {
            FileOutputStream fos = new FileOutputStream(path);
            closeable = fos;
            fos.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(closeable);
        }
    }
}
