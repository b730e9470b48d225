/*
 * Static entry point over the Configurator singleton. init stores the application context under
 * APPLICATION_CONTEXT and returns the configurator for chaining, and the getters read values back
 * by key.
 */
package com.tortavo.classcommonlib.app;

import android.content.Context;
import android.os.Handler;

public final class QXC {


    public static Configurator init(Context context) {
        Configurator.getInstance()
                .getJqhConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context);
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return getConfigurator().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }

    public static Handler getHandler() {
        return getConfiguration(ConfigKeys.HANDLER);
    }
}
