/*
 * One shared instance holds the settings in a map keyed by ConfigKeys. The constructor sets
 * CONFIG_READY to false and stores a Handler on the main looper. The with methods return the
 * instance so calls can be chained, and configure sets CONFIG_READY to true.
 */
package com.tortavo.classcommonlib.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;

/**
 * The library's settings, set once through QXC.init(context)...configure(): the API host and the
 * interceptors that the library's HTTP client adds to each request.
 */
public class Configurator {
    private static final Configurator INSTANCE = new Configurator();
    private final HashMap<Object, Object> configs = new HashMap<>();
    /**
     * Each withInterceptor call appends, so adding one interceptor twice puts it in the list
     * twice.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();

    private Configurator() {
        configs.put(ConfigKeys.CONFIG_READY, false);
        configs.put(ConfigKeys.HANDLER, new Handler(Looper.getMainLooper()));
    }

    public static Configurator getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live map, not a copy, so writes to it change the settings.
     */
    public HashMap<Object, Object> getJqhConfigs() {
        return configs;
    }

    public Configurator withApiHost(String host) {
        configs.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public Configurator withInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // INTERCEPTOR maps to this same list object, so later additions show through it.
        configs.put(ConfigKeys.INTERCEPTOR, interceptors);
        return this;
    }

    public void configure() {
        configs.put(ConfigKeys.CONFIG_READY, true);
    }

    @SuppressWarnings("unchecked")
    public <T> T getConfiguration(Object key) {
        return (T) configs.get(key);
    }
}
