/*
 * Keys into Configurator's settings map; CONFIG_READY maps to a boolean.
 */
package com.tortavo.classcommonlib.app;

public enum ConfigKeys {
    APPLICATION_CONTEXT,
    HANDLER,
    API_HOST,
    INTERCEPTOR,
    CONFIG_READY
}
