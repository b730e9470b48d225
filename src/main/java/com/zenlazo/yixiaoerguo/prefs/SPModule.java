package com.zenlazo.yixiaoerguo.prefs;

/**
 * The app settings of AppPrefs under the name some callers use.
 */
public class SPModule extends AppPrefs {
}
