package com.zenlazo.yixiaoerguo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.xyandroidplayskd.QXCPlayBackSDKHelper;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import apiserver.ApiServer;
import apiserver.UserArea;

/** What the job tests share: a signed-in user of the API stand-in, and waiting for the app's requests. */
public final class AppTests {
    /** Long enough for the main looper to draw a frame (a layout that a change asked for). */
    private static final Duration FRAME = Duration.ofMillis(50);

    private AppTests() {
    }

    /**
     * Adds a user to the API stand-in (started) and keeps its token where a login leaves it, so that the
     * app runs signed in; returns the user's id.
     */
    public static String signIn(String phone) {
        UserArea users = ApiServer.area(UserArea.class);
        String token = users.addUser(phone, "secret");
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        SpUtils.put(RuntimeEnvironment.getApplication(), "isLogin", 2);
        return users.idOf(token);
    }

    /**
     * Forgets the last click that utils.ViewUtils' fast-click guard keeps: it stays across the tests of one
     * run while each test's clock starts anew, so a test that clicks through the guard calls this first.
     */
    public static void clearLastClick() {
        ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", 0L);
    }

    /**
     * A new default EventBus for the test: a test that ended while the bus was handing an event from another
     * thread to the main one leaves the bus waiting for a main-looper message that Robolectric's reset dropped,
     * and the bus hands no such event on again (the class library's connection events come that way).
     */
    public static void freshEventBus() {
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
    }

    /** A tap on a view that the fast-click guard may hold back, and what it starts on the main looper. */
    public static void click(View view) {
        clearLastClick();
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A finger on the view as its window lays it out (scrolled to, as a user scrolls): a touch down and up at
     * its middle, sent to the window, and what that starts on the main looper. Fails when the view shows
     * nothing (no word, hint, picture or stars) or has no size on the screen; a view lying over it takes the touch.
     */
    public static void tap(View view) {
        tap(view, 0.5f, 0.5f);
    }

    /** As tap, with the finger elsewhere in the view: across and down its width and height (0.5 is the middle), as on a star of a rating bar or a place on a seek bar. */
    public static void tap(View view, float across, float down) {
        tap(view, across, down, false);
    }

    /** As tap; on a picture the view itself need show no word or image (a video's picture is a plain view here). */
    private static void tap(View view, float across, float down, boolean picture) {
        clearLastClick();
        laidOut(view);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // the screen settles first, as drawn: a scroll still running (250 ms) would take the touch as a drag,
        // and a scroll container ends its scroll as it draws (Robolectric draws nothing)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(FRAME.multipliedBy(6));
        for (View in = view; in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) in.computeScroll();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int x = at[0] + (int) (view.getWidth() * across);
        int y = at[1] + (int) (view.getHeight() * down);
        if (!view.isShown() || !(picture || shows(view)) || view.getWidth() == 0 || view.getHeight() == 0
                || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("a finger finds nothing to tap at " + view + " (" + view.getWidth() + "x" + view.getHeight()
                    + " at " + x + "," + y + " of " + window.getWidth() + "x" + window.getHeight() + (view.isShown() && shows(view) ? ")" : ", showing nothing)"));
        }
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // a list clicks its row once the row has shown pressed
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(FRAME.plusMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /**
     * A finger on a video's picture left of its middle (its start button's place), the page scrolled to it; the finger
     * is given to the screen, as the picture shows no word or image to tap; it fails where the video shows not.
     */
    public static void tapPicture(Activity page, View video) {
        if (!video.isShown() || video.getWidth() == 0 || video.getHeight() == 0) throw new AssertionError("a finger finds no picture at " + video);
        video.requestRectangleOnScreen(new Rect(0, video.getHeight() / 2 - 24, video.getWidth() / 2, video.getHeight() / 2 + 24), true);
        View screen = page.findViewById(android.R.id.content);
        int[] at = new int[2];
        int[] in = new int[2];
        video.getLocationInWindow(at);
        screen.getLocationInWindow(in);
        tap(screen, (at[0] - in[0] + video.getWidth() / 4f) / screen.getWidth(), (at[1] - in[1] + video.getHeight() / 2f) / screen.getHeight(), true);
    }

    /** A zip archive of the named entries, each holding the text []: a replay archive's files (its recording, its chat). */
    public static byte[] zip(String... names) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write("[]".getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }

    /** The view and those it lies in laid out anew by its window, as after a test laid a list out by hand. */
    public static void laidOut(View view) {
        view.requestLayout();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    /** Whether the view, or a view in it, shows a word, a hint, a picture (an image view's own, or one set as its background) or stars or a seek bar's track. */
    private static boolean shows(View view) {
        return find(view, v -> v.isShown() && (v instanceof TextView && (((TextView) v).length() > 0 || ((TextView) v).getHint() != null)
                || v instanceof ImageView && (((ImageView) v).getDrawable() != null || v.getBackground() instanceof BitmapDrawable)
                || v instanceof AbsSeekBar && ((AbsSeekBar) v).getProgressDrawable() != null)) != null;
    }

    /** Taps the main screen's tab at index as the user does; returns the fragment the tab host then shows. */
    public static Fragment tab(MainActivity main, int index) {
        TabHost tabs = main.findViewById(R.id.fragment_tab_host);
        tabs.getTabWidget().getChildTabViewAt(index).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    /**
     * Lets the online playback be entered again: its entry ignores a second entry for three seconds,
     * cleared by a message on the main looper that a new test's looper never runs, so a test that
     * enters playback calls this (before, and in its tearDown).
     */
    public static void clearPlayBackEntryGuard() {
        ReflectionHelpers.setStaticField(QXCPlayBackSDKHelper.class, "isEnterPlayBackInProgress", false);
    }

    /** The first view under root (root itself included) that wanted holds for, or null. */
    public static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first text view under root that shows text, or null. */
    public static View text(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** Runs the main looper until done holds, at most ten seconds (a loaded machine answers slowly): the app's requests answer on other threads. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next screen the activity starts (a permission request, which names no screen, is passed over). */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        if (next[0] == null) throw new AssertionError("no screen started from " + from);
        return next[0];
    }

    /** The row of a list that shows the text, once the list is laid out on a phone-sized screen; or null. */
    public static View row(RecyclerView rows, String text) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), text) != null) return rows.getChildAt(i);
        }
        return null;
    }

    /**
     * The view of that id in the window that shows last over the activity, as its user sees it (its latest popup
     * or dialog, else the screen itself), or null. A popup that a screen behind it shows on a late answer stays
     * behind it, though it is then the application's latest popup.
     */
    public static View inTopWindow(Activity on, int id) {
        java.util.List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(on.getWindowManager())).getViews();
        View top = on.getWindow().getDecorView();
        for (int i = windows.size() - 1; i >= 0 && top == on.getWindow().getDecorView(); i--) {
            android.content.Context owner = windows.get(i).getContext();
            while (owner != on && owner instanceof android.content.ContextWrapper) owner = ((android.content.ContextWrapper) owner).getBaseContext();
            if (owner == on) top = windows.get(i);
        }
        return find(top, v -> v.getId() == id);
    }
}
