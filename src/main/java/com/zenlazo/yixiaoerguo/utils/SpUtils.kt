package com.zenlazo.yixiaoerguo.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's main preference file. A value is stored under the type it is put with, and get
 * returns it as that type, or the default (whose type picks the getter) when absent. Kotlin
 * callers may also read it as SpUtils[context, key, default].
 */
object SpUtils {

    private const val FILE_NAME = "share_data"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun put(context: Context, key: String, value: Any?) {
        val editor = prefs(context).edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    @JvmStatic
    operator fun get(context: Context, key: String, defaultValue: Any?): Any? {
        val sp = prefs(context)
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, null) ?: defaultValue
        }
    }

    @JvmStatic
    fun getParam(context: Context, key: String, defaultValue: Any?): Any? = get(context, key, defaultValue)
}
