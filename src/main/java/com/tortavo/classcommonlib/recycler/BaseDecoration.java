/*
 * Divider decoration for lists that uses one color and size for every divider, supplied through
 * DividerLookUpImpl.
 */
package com.tortavo.classcommonlib.recycler;

import androidx.annotation.ColorInt;

import com.choices.divider.c;

public class BaseDecoration extends c {

    public BaseDecoration(@ColorInt int color, int size) {
        setDividerLookup(new DividerLookUpImpl(color, size));
    }

    public static BaseDecoration create(@ColorInt int color, int size) {
        return new BaseDecoration(color, size);
    }
}
