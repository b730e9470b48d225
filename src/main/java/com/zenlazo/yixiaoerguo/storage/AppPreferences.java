package com.zenlazo.yixiaoerguo.storage;

import com.zenlazo.yixiaoerguo.prefs.AppPrefs;

/**
 * The app settings of prefs.AppPrefs under the name some callers use.
 */
public class AppPreferences extends AppPrefs {
}
