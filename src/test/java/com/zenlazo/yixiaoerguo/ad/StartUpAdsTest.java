/*
 * Checks the ads that MainActivity loads from ApiServer when it starts. Before each test the
 * server is started and the process-wide preference store and the last-click record are cleared.
 * Each test then builds MainActivity and uses waitFor to poll for a result of the background
 * requests: a saved start-up ad id, a pop-up window that is showing, or a picture that has loaded.
 * shownPopup reads the latest PopupWindow that Robolectric's application shadow recorded. Two
 * tests sign in first, which changes what a start shows: the red packet event if the server has
 * one, otherwise the member card, and the day's pop-up ad only once the member card's page has
 * been opened.
 */
package com.zenlazo.yixiaoerguo.ad;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.prefs.AppPrefs;
import com.zenlazo.yixiaoerguo.prefs.SharedPrefsManager;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.AdArea;
import apiserver.ApiServer;

/** The ads the main screen asks for at start: the start-up ad kept for the next start, the pop-up ad, the red packet event. */
@RunWith(RobolectricTestRunner.class)
public class StartUpAdsTest {
    @Before
    public void setUp() {
        ApiServer.start();
        // a fresh install: the preference store is a process-wide singleton that earlier tests in this JVM filled
        SharedPrefsManager.getInstance().clearAll();
        AppTests.clearLastClick();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }


    /**
     * Returns null both when no pop-up was made and when the latest one was dismissed, so waitFor
     * waits for a window that is showing now. Only the latest window is checked; an earlier one
     * still showing is not seen.
     */
    private static PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    @Test
    public void startUpAdIsKeptAndTheNextStartAsksForTheOneAfterIt() {
        // Two start-up ads are queued. The first start saves the first ad's id and its JSON under
        // "localAdData" in CacheManager2, and the second start must save the id of the next ad.
        AdArea ads = ApiServer.area(AdArea.class);
        ads.addStartUpAd();
        ads.addStartUpAd();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AppPrefs.getPreSplashId() != null);
        assertEquals("startup-1", AppPrefs.getPreSplashId());
        // The quotes around the id make the check match the whole JSON string, not a prefix of a
        // longer id such as startup-10.
        assertTrue(CacheManager2.getInstance().getString("localAdData").contains("\"startup-1\""));

        // A second MainActivity built with the preferences of the first one acts as the next start
        // of the app.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "startup-2".equals(AppPrefs.getPreSplashId()));
        assertEquals("startup-2", AppPrefs.getPreSplashId());
    }

    @Test
    public void popUpAdIsCountedForTheDayAndItsPictureOpensItsLink() {
        ApiServer.area(AdArea.class).addPopUpAd("Link", "https://h.example/activity/spring", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownPopup() != null);
        // After the first showing, the day's pop-up count is 1 and the ad's id is recorded.
        assertEquals(1, (int) AppPrefs.getPrePopAdNum());
        assertEquals("popup-1", AppPrefs.getPrePopAdId());
        // its picture is served
        ImageView picture = shownPopup().getContentView().findViewById(R.id.iv_picture);
        // The picture loads asynchronously, so the test polls until a drawable is set.
        waitFor(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());

        // Clicking the picture starts LinkActivity with the ad's URL in the "url" extra;
        // getNextStartedActivity takes that intent from the shadow's queue.
        picture.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://h.example/activity/spring", link.getStringExtra("url"));
    }


    @Test
    public void signedInUserIsShownTheRedPacketEventWhosePictureOpensItsPage() {
        AppTests.signIn("13800000003");
        ApiServer.area(AdArea.class).addRedPacketSession("redpack-spring");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownPopup() != null);
        PopupWindow event = shownPopup();
        assertNotNull(event);

        ((ViewGroup) event.getContentView()).getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppUrls.RED_ENVELOPE_RAIN_URL + "?id=redpack-spring", page.getStringExtra(WebActivity.KEY_URL));
    }

    @Test
    public void memberCardPopsUntilItsPageIsOpenedAndThenTheDaysAdShows() {
        AppTests.signIn("13800000007");
        // No red packet event is put up: the first start shows the member card.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shownPopup() != null);
        // Clicking the member card's picture starts WebActivity with the member info page in
        // KEY_URL.
        shownPopup().getContentView().findViewById(R.id.iv_picture).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h.app.example/app/vip/info", page.getStringExtra(WebActivity.KEY_URL));
        // the page opens with the user's token cookie
        Robolectric.buildActivity(WebActivity.class, page).setup();
        assertTrue(CookieManager.getInstance().getCookie("https://h.app.example/app/vip/info").contains("web_token=" + SpUtils.get(RuntimeEnvironment.getApplication(), "token", "")));
        // While the member card is showing, no pop-up ad id has been recorded.
        assertEquals(null, AppPrefs.getPrePopAdId());

        // Once the card's page has been opened, a pop-up ad added to the server is shown at the
        // next start and its id is recorded.
        ApiServer.area(AdArea.class).addPopUpAd("Link", "https://h.example/activity/spring", null);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AppPrefs.getPrePopAdId() != null);
        assertEquals("popup-1", AppPrefs.getPrePopAdId());
    }
}
