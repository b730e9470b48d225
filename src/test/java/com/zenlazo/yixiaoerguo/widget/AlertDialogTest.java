/*
 * Robolectric test that builds the app's alert through two builders, shows it, taps a button, and
 * checks the result. The first dialog has a message, two buttons and no title: the title must be
 * hidden, and the positive tap must report BUTTON_POSITIVE and close the dialog. The second uses
 * the common builder with only a positive button and a null action, which must still be visible,
 * hide the negative button, and close the dialog when tapped.
 */
package com.zenlazo.yixiaoerguo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's alert: buttons appear only with a text, and a tap closes it before the action runs. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    @Test
    public void buttonsFollowTheirTextsAndCloseTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambdas record the button they received.
        int[] chosen = {0};
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity)
                .setMessage("当前设置为仅wifi下允许下载")
                .setPositiveButton("更改设置", (d, which) -> chosen[0] = which)
                .setNegativeButton("取消", (d, which) -> chosen[0] = which)
                .create();
        dialog.show();
        assertEquals("当前设置为仅wifi下允许下载", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // No title was set, so the title view is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        dialog.findViewById(R.id.positiveButton).performClick();
        // The listener gets DialogInterface.BUTTON_POSITIVE as its which value.
        assertEquals(DialogInterface.BUTTON_POSITIVE, chosen[0]);
        assertFalse(dialog.isShowing());

        // A lone button without an action still shows and only closes.
        CustomAlertDialog notice = new CommonDialog.CommonDialogBuilder(activity).setMessage("m")
                .setPositiveButton("我知道了", null).build();
        notice.show();
        Button only = (Button) notice.findViewById(R.id.positiveButton);
        assertEquals(View.VISIBLE, only.getVisibility());
        // No negative text was given, so that button is hidden.
        assertEquals(View.GONE, notice.findViewById(R.id.negativeButton).getVisibility());
        only.performClick();
        assertTrue(!notice.isShowing());
    }
}
