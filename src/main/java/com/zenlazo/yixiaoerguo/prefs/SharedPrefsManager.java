/*
 * Process-wide singleton over two SharedPreferences files, "main" and "lastlearn", each opened
 * lazily from the application context with MODE_MULTI_PROCESS. Every typed getter and setter takes
 * a mode constant, which selectPrefs turns into one of the two files. Single-value setters use a
 * fresh editor and apply, so their disk writes are asynchronous, while putAll writes a batch
 * through one editor and commits it. Setters, clearAll and the lazy file getters are synchronized
 * on the instance; getters are not, but they reach the file through a synchronized getter.
 */
package com.zenlazo.yixiaoerguo.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.IntDef;

import com.zenlazo.yixiaoerguo.global.ScApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.Set;

public class SharedPrefsManager {
     /**
      * Mode values accepted by selectPrefs; any other int throws at runtime.
      */
     public static final int MODE_MAIN = 1;                     // ------ 正常的参数
     public static final int MODE_LAST_LEARN = 2;               // ------ 最后学习的记录
     /**
      * Source-retained, so the annotation only guides lint checks on callers and is absent at
      * runtime.
      */
     @IntDef({MODE_MAIN, MODE_LAST_LEARN})
     @Retention(RetentionPolicy.SOURCE)
     @interface PrefsMode {
     }


     public static SharedPrefsManager getInstance() {
          return SingletonHolder.INSTANCE;
     }

     private SharedPrefsManager() { }

     /**
      * The holder class is initialized on the first getInstance call, and JVM class initialization
      * creates INSTANCE exactly once, even under concurrent calls.
      */
     private static final class SingletonHolder {
          private static final SharedPrefsManager INSTANCE = new SharedPrefsManager();
     }


     private SharedPreferences selectPrefs(@PrefsMode int mode) {
          SharedPreferences sharedPrefs;
          // Example: mode 2 selects the "lastlearn" file, mode 1 selects the "main" file, and mode
          // 3 throws IllegalStateException.
          switch (mode) {
               case MODE_LAST_LEARN:
                    sharedPrefs = getLastLearnPrefs();
                    break;
               case MODE_MAIN:
                    sharedPrefs = getMainPrefs();
                    break;
               default:
                    throw new IllegalStateException("Unexpected value: " + mode);
          }
          return sharedPrefs;
     }

     private SharedPreferences mainPrefs = null;
     /**
      * Opened on first use and then cached; synchronization keeps concurrent first calls from
      * racing on the field.
      */
     private synchronized SharedPreferences getMainPrefs() {
          if (mainPrefs == null) {
               mainPrefs = ScApplication.getAppContext().getSharedPreferences("main", Context.MODE_MULTI_PROCESS);
          }
          return mainPrefs;
     }


     private SharedPreferences lastLearnPrefs = null;
     private synchronized SharedPreferences getLastLearnPrefs() {
          if (lastLearnPrefs == null) {
               lastLearnPrefs = ScApplication.getAppContext().getSharedPreferences("lastlearn", Context.MODE_MULTI_PROCESS);
          }
          return lastLearnPrefs;
     }


     public synchronized void clearAll() {
          // Both files are cleared with apply, and either file is opened first if it has not been
          // used yet.
          getMainPrefs().edit().clear().apply();
          getLastLearnPrefs().edit().clear().apply();
     }


     public boolean getBoolean2(String key, boolean defValue, @PrefsMode int mode) {
          SharedPreferences sharedPrefs = selectPrefs(mode);
          // Returns defValue when the key is absent; a key stored with a different type makes
          // SharedPreferences throw ClassCastException. The other getters behave the same way.
          return sharedPrefs.getBoolean(key, defValue);
     }

     public float getFloat2(String key, float defValue, @PrefsMode int mode) {
          SharedPreferences sharedPrefs = selectPrefs(mode);
          return sharedPrefs.getFloat(key, defValue);
     }

     public int getInt2(String key, int defValue, @PrefsMode int mode) {
          SharedPreferences sharedPrefs = selectPrefs(mode);
          return sharedPrefs.getInt(key, defValue);
     }

     public long getLong2(String key, long defValue, @PrefsMode int mode) {
          SharedPreferences sharedPrefs = selectPrefs(mode);
          return sharedPrefs.getLong(key, defValue);
     }

     public String getString2(String key, String defValue, @PrefsMode int mode) {
          SharedPreferences sharedPrefs = selectPrefs(mode);
          return sharedPrefs.getString(key, defValue);
     }

     public Set<String> getStringSet2(String key, Set<String> defValue, @PrefsMode int mode) {
          SharedPreferences sharedPrefs = selectPrefs(mode);
          return sharedPrefs.getStringSet(key, defValue);
     }


     public synchronized void putBoolean2(String key, boolean value, @PrefsMode int mode) {
          // Each call uses its own editor and applies it, so a run of separate puts is not one
          // atomic change; putAll handles a batch.
          SharedPreferences.Editor sharedPrefs = selectPrefs(mode).edit();
          sharedPrefs.putBoolean(key, value).apply();
     }

     public synchronized void putFloat2(String key, float value, @PrefsMode int mode) {
          SharedPreferences.Editor sharedPrefs = selectPrefs(mode).edit();
          sharedPrefs.putFloat(key, value).apply();
     }

     public synchronized void putInt2(String key, int value, @PrefsMode int mode) {
          SharedPreferences.Editor sharedPrefs = selectPrefs(mode).edit();
          sharedPrefs.putInt(key, value).apply();
     }

     public synchronized void putLong2(String key, long value, @PrefsMode int mode) {
          SharedPreferences.Editor sharedPrefs = selectPrefs(mode).edit();
          sharedPrefs.putLong(key, value).apply();
     }

     public synchronized void putString2(String key, String value, @PrefsMode int mode) {
          SharedPreferences.Editor sharedPrefs = selectPrefs(mode).edit();
          sharedPrefs.putString(key, value).apply();
     }

     public synchronized void putStringSet2(String key, Set<String> value, @PrefsMode int mode) {
          SharedPreferences.Editor sharedPrefs = selectPrefs(mode).edit();
          sharedPrefs.putStringSet(key, value).apply();
     }

     /**
      * Writes every entry through one editor and commits synchronously, so the call blocks until
      * the whole batch is on disk. Booleans, Strings, Integers, Longs and Floats keep their types;
      * any other value is stored as its string form.
      */
     public synchronized void putAll(Map<String,Object> map, @PrefsMode int mode) {
          SharedPreferences.Editor editor = selectPrefs(mode).edit();
          for (String key : map.keySet()) {
               if (map.get(key) instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) map.get(key));
               } else if (map.get(key) instanceof String) {
                    editor.putString(key, (String) map.get(key));
               } else if (map.get(key) instanceof Integer) {
                    editor.putInt(key, (Integer) map.get(key));
               } else if (map.get(key) instanceof Long) {
                    editor.putLong(key, (Long) map.get(key));
               } else if (map.get(key) instanceof Float) {
                    editor.putFloat(key, (Float) map.get(key));
               } else {
                    Object value = map.get(key);
                    // A null value reaches putString as null, which removes the key instead of
                    // storing text.
                    editor.putString(key, value == null ? null : value.toString());
               }
          }
          editor.commit();
     }

}
