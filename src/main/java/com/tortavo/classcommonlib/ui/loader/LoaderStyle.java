package com.tortavo.classcommonlib.ui.loader;

/**
 * The loading animation a request shows; the requests of this library show none.
 */
public enum LoaderStyle {
}
