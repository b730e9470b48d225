/*
 * Static helpers that the other utility classes and screens call into, many under several alias
 * names that forward to one implementation. Sizes convert dp or sp through the system display
 * metrics, and isFastClick keeps one timestamp for the whole process, so all its aliases and
 * callers throttle together. Every background helper funnels into shape and one of two apply
 * overloads: a single radius is scaled from dp, and a radius array is passed through unchanged.
 * The coloured-text helpers all build on the five-argument setColoredText.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.global.ScApplication;

/**
 * View helpers shared by every screen: dp/sp sizes, a click guard, window dimming and rounded
 * shape backgrounds. A single radius is in dp; an array of eight radii is in pixels, as
 * GradientDrawable takes it. Stroke helpers take (stroke colour, stroke width dp, fill colour).
 */
public class ViewUtils {

    /** Two clicks closer than this count as one. */
    private static final long CLICK_INTERVAL = 500;
    /**
     * Elapsed-realtime of the last accepted click, shared by every caller; it stays 0 until the
     * first click.
     */
    private static long lastClickTime;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5,
     * and adding 0.5 gives 28. System metrics are used, so no context is needed.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Unlike dp2px this truncates: 14 sp at a scaled density of 2.75 is 38.5 and becomes 38.
     */
    public static int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * True when called again within CLICK_INTERVAL of the last call that returned false.
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime is used rather than wall-clock time, so changing the device clock cannot
        // skip or stretch the window.
        long now = SystemClock.elapsedRealtime();
        // A rejected call leaves lastClickTime alone, so the window is measured from the last
        // accepted click: taps at 1000, 1300 and 1600 ms give false, true, false.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Every alias shares the same timestamp, so a call through one name throttles the others.
     */
    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isRepeatedClick() {
        return isFastClick();
    }

    public static boolean isClickTooFast() {
        return isFastClick();
    }

    public static boolean isLoggedIn() {
        // The Int default makes SpUtils read the key with getInt; an absent key gives 0, and only
        // a stored Int of 2 counts as logged in.
        Object state = SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
        return state instanceof Integer && (Integer) state == 2;
    }

    public static int getScreenWidth(Context context) {
        // Pixel width from the context's resource display metrics; getActivityWidth reads the
        // Display instead.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getActivityWidth(Activity activity) {
        Point size = new Point();
        // Display.getSize gives the area available to the app, which can be smaller than the real
        // display when system bars take space; hasNavBar relies on that difference.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static int getActivityHeight(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.y;
    }

    /** Screen rotation in degrees: 0, 90, 180 or 270. */
    public static int getRotation(Activity activity) {
        // ROTATION_0, and any other value, falls to the default and gives 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * True unless the screen lies in landscape: its only caller, ReplayPlayActivity, takes true for
     * its inline portrait layout (video at 16:9 over the tabs, back leaving the replay).
     */
    public static boolean isLandscape() {
        // The application context's configuration is read, so no activity is needed.
        return ScApplication.getAppContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the height up as a framework dimension by name; getIdentifier returns 0 when no
        // such resource exists, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getNavBarHeight(Context context) {
        // Same lookup as getStatusBarHeight under the navigation bar name; it reports the resource
        // value whether or not a bar is showing.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** True when the real display is taller or wider than the area left to the app. */
    public static boolean hasNavBar(Activity activity) {
        Point real = new Point();
        Point usable = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(real);
        activity.getWindowManager().getDefaultDisplay().getSize(usable);
        // Either axis differing is enough, so a difference in width counts as well as one in
        // height.
        return real.x != usable.x || real.y != usable.y;
    }

    public static boolean hasNavigationBar(Activity activity) {
        return hasNavBar(activity);
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            // FLAG_FULLSCREEN hides the status bar for this window only; passing false clears the
            // flag again.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; every other system UI flag already set on the
        // decor view is kept.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so the call
        // does nothing.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Dims the window behind a popup: 1 is opaque, lower values darken the activity.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The window's own LayoutParams are changed and then handed back through setAttributes,
        // which is what makes the new alpha take effect.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        // Only exactly 1f clears the dim flag; any other value, even 0.99f, keeps the window
        // dimming whatever lies behind it.
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    public static void setWindowAlpha(Activity activity, float alpha) {
        setBackgroundAlpha(activity, alpha);
    }

    public static void drawble(Activity activity, float alpha) {
        setBackgroundAlpha(activity, alpha);
    }

    /** True when the text of the field is taller than the field, so it scrolls. */
    public static boolean canVerticalScroll(EditText editText) {
        // range is the laid-out text height and extent the visible height between the compound
        // paddings; a layout that is not built yet counts as no text.
        int scrollY = editText.getScrollY();
        int range = editText.getLayout() == null ? 0 : editText.getLayout().getHeight();
        int extent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int difference = range - extent;
        // Example: text 300 px tall in a 180 px extent gives a difference of 120, so at scrollY 0
        // the test 0 < 119 is true. When the text is shorter than the field the difference is
        // negative, and both tests fail.
        return difference != 0 && (scrollY > 0 || scrollY < difference - 1);
    }

    public static boolean canScrollEditText(EditText editText) {
        return canVerticalScroll(editText);
    }

    /**
     * Colours go through Color.parseColor, so they must be strings such as #RRGGBB or #AARRGGBB;
     * any other text throws IllegalArgumentException.
     */
    private static GradientDrawable shape(String fillColor, int strokeDp, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        // an empty fill colour (the coin order's logistics box) leaves the shape unfilled
        if (!fillColor.isEmpty()) drawable.setColor(Color.parseColor(fillColor));
        // No stroke is drawn when the width is 0 or the colour is null, which is what the
        // fill-only helpers pass; the width is converted from dp.
        if (strokeDp > 0 && strokeColor != null) {
            drawable.setStroke(dp2px(strokeDp), Color.parseColor(strokeColor));
        }
        return drawable;
    }

    private static void apply(View view, String fillColor, int strokeDp, String strokeColor, float radiusDp) {
        // A null view makes the call do nothing.
        if (view == null) {
            return;
        }
        GradientDrawable drawable = shape(fillColor, strokeDp, strokeColor);
        // The single radius is in dp and is converted here, so 8 gives 8 dp on every corner.
        drawable.setCornerRadius(dp2px(radiusDp));
        view.setBackground(drawable);
    }

    private static void apply(View view, String fillColor, int strokeDp, String strokeColor, float[] radii) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = shape(fillColor, strokeDp, strokeColor);
        // The array goes to GradientDrawable unchanged, in pixels, as four x/y pairs: top-left,
        // top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }

    public static void setRoundBackground(View view, String color, float radius) {
        // Fill-only helpers pass a stroke width of 0 and a null stroke colour; the stroke versions
        // reorder their stroke-first arguments into apply's fill-first order.
        apply(view, color, 0, null, radius);
    }

    public static void setRoundBackground(View view, String color, float[] radii) {
        apply(view, color, 0, null, radii);
    }

    public static void setRoundBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setRoundedBackground(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    public static void setRoundedBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setRoundBg(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    public static void setSolidBackground(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    public static void setSolidStyle(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    public static void setBackgroundWithRadius(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    /** A rounded fill behind the view; the name stays from the button-style callers. */
    public static void setTextStyle(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    public static void setCornerBackground(View view, String color, float radius) {
        apply(view, color, 0, null, radius);
    }

    public static void setCornerBackground(View view, String color, float[] radii) {
        apply(view, color, 0, null, radii);
    }

    public static void setCornerBackground(View view, String strokeColor, int strokeWidth, String fillColor, float[] radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    public static void setCornersBackground(View view, String color, float[] radii) {
        apply(view, color, 0, null, radii);
    }

    public static void setCornersBackground(View view, String strokeColor, int strokeWidth, String fillColor, float[] radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    public static void setCornerRadii(View view, String strokeColor, int strokeWidth, String fillColor, float[] radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    public static void setGradientBackground(View view, String color, float[] radii) {
        apply(view, color, 0, null, radii);
    }

    public static void setStrokeBackground(View view, String color, float radius) {
        // An outline only: a transparent fill and a 1 dp stroke in the given colour.
        apply(view, "#00000000", 1, color, radius);
    }

    public static void setStrokeBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setStrokeBackground(View view, String strokeColor, int strokeWidth, String fillColor, float[] radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    public static void setStrokeBackgroundWithRadii(View view, String strokeColor, int strokeWidth, String fillColor, float[] radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    public static void setStrokeGradient(View view, String strokeColor, int strokeWidth, String fillColor, float[] radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    /** Like setStrokeBackground, the stroke width already in pixels. */
    public static void setStrokeCornerBackground(View view, String strokeColor, int strokeWidthPx, String fillColor, float radius) {
        // Builds its own drawable instead of using shape, so the fill colour is always parsed and
        // must be a valid colour, and the view must not be null.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fillColor));
        // The stroke width goes in as given, in pixels, while the corner radius is still converted
        // from dp.
        drawable.setStroke(strokeWidthPx, Color.parseColor(strokeColor));
        drawable.setCornerRadius(dp2px(radius));
        view.setBackground(drawable);
    }

    public static void setStrokeRoundBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setRoundStrokeBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setRoundStroke(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setRoundBorderBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setBorderBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setOutlineStyle(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setStrokeStyle(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    public static void setShapeBackground(View view, String strokeColor, int strokeWidth, String fillColor, float radius) {
        apply(view, fillColor, strokeWidth, strokeColor, radius);
    }

    /**
     * A call with one float resolves to the overload above, so its radius is in dp; eight floats
     * bind to this varargs form and stay in pixels.
     */
    public static void setShapeBackground(View view, String strokeColor, int strokeWidth, String fillColor, float... radii) {
        apply(view, fillColor, strokeWidth, strokeColor, radii);
    }

    public static void setTextColorAndSize(TextView textView, String color, float sizeSp) {
        textView.setTextColor(Color.parseColor(color));
        // TextView.setTextSize(float) takes scaled pixels, so sizeSp is applied as sp.
        textView.setTextSize(sizeSp);
    }

    /** Sets normal + coloured (+ normal) text, the coloured part in color. */
    public static void setColoredText(TextView textView, String normalText, String colorText, String color, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder(normalText == null ? "" : normalText);
        // start marks where the coloured part begins: for "Total: " followed by "12", the span
        // covers characters 7 to 9.
        int start = builder.length();
        builder.append(colorText == null ? "" : colorText);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto the suffix appended next.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffix != null) {
            builder.append(suffix);
        }
        textView.setText(builder);
    }

    /** The coloured part is bold as well. */
    public static void setColoredText(TextView textView, String normalText, String colorText, String boldTextColor) {
        setColoredText(textView, normalText, colorText, boldTextColor, null);
        // The text just set is copied with its colour span, and bold runs from the end of
        // normalText to the end of the text; with no suffix, that end is the end of the coloured
        // part.
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        int start = normalText == null ? 0 : normalText.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    public static void setHighlightText(TextView textView, String prefix, String highlight, String color, String suffix) {
        // prefix, highlight and suffix map onto the five-argument form, and only the highlight is
        // coloured.
        setColoredText(textView, prefix, highlight, color, suffix);
    }

    public static void setColorSpanText(TextView textView, String normalText, String colorText, String color) {
        setColoredText(textView, normalText, colorText, color, null);
    }

    public static void setSpannableText(TextView textView, String normalText, String colorText, String color) {
        setColoredText(textView, normalText, colorText, color, null);
    }

    /** The suffix follows the name in its own colour. */
    public static void setNameWithSuffix(TextView textView, String name, String suffix, String suffixColor) {
        // The suffix takes the coloured slot of setColoredText and the name takes the plain one;
        // nothing follows the suffix.
        setColoredText(textView, name, suffix, suffixColor, null);
    }
}
