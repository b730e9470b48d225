/*
 * Tests ShareImageHelper.showSharePopup under Robolectric. For the sign-in kind, the helper fills
 * a card from a ShareEntity inside a popup window that lists share platforms. Picking a platform
 * with no app installed reports a failure. An unhandled kind value only shows a toast and opens no
 * popup.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.SCShareType;
import com.zenlazo.yixiaoerguo.question.moudle.ShareEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The sign-in card is shown for sharing and sent to the chosen platform; other kinds are refused. */
@RunWith(RobolectricTestRunner.class)
public class ShareImageTest {

    @Test
    public void signInCardIsSharedToThePickedPlatform() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareEntity entity = new ShareEntity();
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MARCH, 7);
        // The card shows this time as an abbreviated English month, a dot and the day of the
        // month, as the assertion below expects.
        entity.setNow(day.getTimeInMillis());
        entity.setContinueDays(3);
        entity.setTotalDays(12);
        entity.setWechatContent("坚持就是胜利");
        ShareImageHelper.showSharePopup(activity, entity, SCShareType.SIGN_IN.getValue());
        // Posted main-thread work runs here, before the popup is looked up.
        ShadowLooper.idleMainLooper();

        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("Mar.7", ((TextView) content.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("3天", ((TextView) content.findViewById(R.id.tvContinuingDays)).getText().toString());
        // Both day counts are shown as the number followed by the same unit suffix, for example 3
        // and 12.
        assertEquals("12天", ((TextView) content.findViewById(R.id.tvCumulativeDays)).getText().toString());

        RecyclerView platforms = content.findViewById(R.id.rvPlatform);
        // A RecyclerView binds no children until it is measured and laid out: width exactly 1000
        // and height up to 1000 make room for at least the first platform item.
        platforms.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        platforms.layout(0, 0, 1000, 1000);
        // The first platform in the list is picked.
        platforms.getChildAt(0).findViewById(R.id.itemContainerShare).performClick();
        ShadowLooper.idleMainLooper();
        // No platform app is on this device, so the share reports its failure.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherShareKindsAreRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 99 is a kind value the helper does not handle, so it returns before creating any popup.
        ShareImageHelper.showSharePopup(activity, new ShareEntity(), 99);
        assertEquals("暂未支持的分享类型", ShadowToast.getTextOfLatestToast());
        // Null because no popup window was created during this test.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
