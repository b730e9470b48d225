/*
 * Exposes a Context through getContext2; the presenters' attachView reads it.
 */
package com.zenlazo.yixiaoerguo.download;

import android.content.Context;

public interface ContextView {
    Context getContext2();
}
