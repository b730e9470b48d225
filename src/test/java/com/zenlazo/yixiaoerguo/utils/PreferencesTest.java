/*
 * Exercises the app's key-value stores through the application context. SpUtils values come back
 * under the type they were written with. ReviewSectionUtils takes no context and reads the current
 * user from the userId that SpUtils writes, so its entries are keyed by user and course. UserPrefs
 * options and CacheManager2 entries read back as they were put.
 */
package com.zenlazo.yixiaoerguo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenlazo.yixiaoerguo.global.ScApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The stores behind the settings: values stay under the type and the user they were put for. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    /**
     * The helpers that take no context read the same store that SpUtils writes through this
     * context, so writes here are visible to them.
     */
    private final Context context = ScApplication.getAppContext();

    @Test
    public void lastViewedSectionIsKeptPerCourseAndUser() {
        // ReviewSectionUtils reads the current user from this key, so the key must be set before
        // anything is saved.
        SpUtils.put(context, "userId", "u1");
        ReviewSectionUtils.saveReviewSection("c1", "s1");
        ReviewSectionUtils.saveReviewSection("c2", "s2");
        // Saving c1 again replaces s1 with s3; only the latest section per course is kept.
        ReviewSectionUtils.saveReviewSection("c1", "s3");
        assertEquals("s3", ReviewSectionUtils.getReviewSectionId("c1"));
        assertEquals("s2", ReviewSectionUtils.getReviewSectionId("c2"));
        // Nothing is stored without both ids, and another user has no history.
        ReviewSectionUtils.saveReviewSection("c3", "");
        assertEquals("", ReviewSectionUtils.getReviewSectionId("c3"));
        // With another userId, u1's entries are no longer found: lookups depend on the user as
        // well as the course.
        SpUtils.put(context, "userId", "u2");
        assertEquals("", ReviewSectionUtils.getReviewSectionId("c1"));
    }

    @Test
    public void valuesReadBackUnderTheTypeTheyWerePutWith() {
        SpUtils.put(context, "isLogin", 2);
        SpUtils.put(context, "isremberpwd", true);
        SpUtils.put(context, "token", "t");
        assertEquals(2, SpUtils.get(context, "isLogin", 0));
        assertEquals(true, SpUtils.get(context, "isremberpwd", false));
        assertEquals("t", SpUtils.get(context, "token", ""));
        // A key that was never put returns the supplied default.
        assertEquals("none", SpUtils.get(context, "missing", "none"));
        // isLoggedIn reads true with isLogin stored as the int 2 above.
        assertTrue(ViewUtils.isLoggedIn());
    }

    @Test
    public void userSettingsAndCachedListsSurviveReading() {
        UserPrefs.setMobileNetPlay(true);
        assertTrue(UserPrefs.isMobileNetPlay());
        // Turning on mobile-network playback leaves the download option at false.
        assertFalse(UserPrefs.isMobileNetDownload());
        CacheManager2.getInstance().put("histories", new ArrayList<>(Arrays.asList("a", "b")));
        // The list comes back equal in content; only equality is checked, not identity.
        assertEquals(Arrays.asList("a", "b"), CacheManager2.getInstance().getAsObject("histories"));
        // A key that was never stored yields null, not an empty array.
        assertEquals(null, CacheManager2.getInstance().getJsonArray("never"));
    }
}
