/*
 * Builds a new divider from the stored color and size on each call, the same for horizontal and
 * vertical lookups; the position argument is not used.
 */
package com.tortavo.classcommonlib.recycler;

import com.choices.divider.b;
import com.choices.divider.c;

public class DividerLookUpImpl implements c.b {
    private final int COLOR;
    private final int SIZE;

    public DividerLookUpImpl(int color, int size) {
        this.COLOR = color;
        this.SIZE = size;

    }

    @Override
    public b getHorizontalDivider(int position) {
        return new b.b_2()
                .d(SIZE)
                .b(COLOR)
                .a();
    }

    @Override
    public b getVerticalDivider(int position) {
        return new b.b_2()
                .d(SIZE)
                .b(COLOR)
                .a();
    }
}
