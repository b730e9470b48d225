/*
 * Keeps each value in a file of the app's cache folder, writing text as UTF-8 bytes and objects
 * with Java serialization. Writes print and swallow their IOExceptions. Reads turn a missing file,
 * an I/O error, bad JSON or an unknown class into null. Read a value back with the getter of the
 * kind it was written as: text with getString or getJsonArray, objects with getAsObject. The
 * single instance is made on first use.
 */
package com.zenlazo.yixiaoerguo.utils;

import com.zenlazo.yixiaoerguo.global.ScApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * A small key-value cache on disk, one file per key in the app's cache folder: text, JSON arrays
 * and serializable objects. A key never put, or unreadable, reads as null.
 */
public class CacheManager2 {

    private static CacheManager2 instance;
    private final File dir;

    private CacheManager2(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * Synchronized so two first calls at once cannot make two instances. The constructor creates
     * the folder.
     */
    public static synchronized CacheManager2 getInstance() {
        if (instance == null) {
            instance = new CacheManager2(new File(ScApplication.getAppContext().getCacheDir(), "cache_manager"));
        }
        return instance;
    }

    /**
     * The file name is the key's String.hashCode in decimal; key "a" maps to file "97". Keys with
     * equal hash codes share one file, and the later put replaces it.
     */
    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * A String argument picks this overload over the Serializable one, because String is the more
     * specific type. Text is therefore stored as raw UTF-8 that getString can read.
     */
    public void put(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void put(String key, JSONArray value) {
        put(key, value.toString());
    }

    /**
     * Writes the Java serialization stream, which getString would return as bytes rather than the
     * value; read it with getAsObject.
     */
    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void putObject(String key, Serializable value) {
        put(key, value);
    }

    public String getString(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The array is sized from the file length and filled in a loop because one read may
            // return fewer bytes. If the stream ends early, only the bytes read are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public JSONArray getJsonArray(String key) {
        String text = getString(key);
        try {
            return text == null ? null : new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        // Gives back whatever object was serialized; callers cast it to the type they put.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public Object getObject(String key) {
        return getAsObject(key);
    }
}
