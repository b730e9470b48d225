package com.zenlazo.yixiaoerguo.loading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading dialog stays while any request still holds it. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsUntilTheLastHolderReleases() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogHolder holder = ProgressDialogHolder.obtain(activity);
        holder.acquire();
        holder.acquire();
        assertTrue(holder.isShowing());
        holder.release();
        assertTrue(holder.isShowing());
        holder.release();
        assertFalse(holder.isShowing());
        // A release too many is harmless, and the next acquire shows a fresh dialog.
        holder.release();
        holder.acquire();
        assertTrue(holder.isShowing());
    }
}
