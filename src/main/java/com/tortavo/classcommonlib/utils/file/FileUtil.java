/*
 * Extends the download library's file helpers with class-level ones. Tokens are stored in
 * XYPreference under a key built from the class id. Objects are stored with Java serialization,
 * and play data is read as UTF-8 JSON text through fastjson. Messages are gzipped and Base64
 * encoded, and unZipMessage reverses that. readText and readAll are the shared readers behind the
 * JSON reads and the unzipping.
 */
package com.tortavo.classcommonlib.utils.file;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The class library's file helpers: the download library's path, copy, size and delete helpers,
 * plus the saved token of a downloaded class, small serialized settings files (.qxcconfig), the
 * downloaded play data files (JSON text) and the compressed messages (gzip in Base64).
 */
public class FileUtil extends FileUtils {
    /**
     * The prefix is joined with the class id, so class id 42 gives the key class_token_42.
     */
    private static final String TOKEN_KEY = "class_token_";

    public static int deleteDir(String filePath) {
        // Passes null as the second argument of the inherited two-argument deleteDir.
        return deleteDir(filePath, null);
    }

    public static void saveTokenByClassId(String classId, String token) {
        XYPreference.addCustomAppProfile(TOKEN_KEY + classId, token);
    }

    public static String getTokenByClassId(String classId) {
        return XYPreference.getCustomAppProfile(TOKEN_KEY + classId);
    }

    /** The object stored by writeObjToFile, or null when the file is missing or unreadable. */
    public static Object readObjectFromFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Reads back exactly one object, which the caller must cast to the type that was
            // written.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeObjToFile(Object obj, String path) {
        File file = new File(path);
        // Missing parent folders are created first, because FileOutputStream does not create them.
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
        } catch (IOException e) {
            // Write failures are only printed, and the caller gets no signal.
            e.printStackTrace();
        }
    }

    /**
     * Unlike the object readers, these let I/O failures reach the caller as IOException.
     */
    public static JSONArray readPlayDataFileForJsonArray(String path) throws IOException {
        return JSON.parseArray(readText(path));
    }

    public static JSONObject readPlayChatFileForJsonObject(String path) throws IOException {
        return JSON.parseObject(readText(path));
    }

    private static String readText(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads until the end of the stream in 8192-byte chunks. Both readText and unZipMessage use
     * it.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    public static String zipMessage(String message) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The gzip stream must be closed before toByteArray so that its trailer is written.
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(message.getBytes(StandardCharsets.UTF_8));
            }
            // NO_WRAP keeps the encoded result on one line.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /** The text of zipMessage's output, or null when it is not such a message. */
    public static String unZipMessage(String message) {
        // DEFAULT decoding accepts the NO_WRAP output. Bad Base64 throws IllegalArgumentException
        // and data that is not gzip throws IOException, and both give null.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(message, Base64.DEFAULT)))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
