/*
 * Starts one activity of the app under Robolectric, with ApiServer answering its requests, prints
 * the text it shows and can save a PNG of it. The start test reads three system properties: screen
 * picks the activity class, extras becomes typed intent extras, and png names an output file.
 * After setup the main looper is pumped for about a second so that answers from background
 * requests can reach the screen. printText then walks the decor view tree. stopServer runs after
 * the test, also when the class is missing and start returns early.
 */
package com.zenlazo.yixiaoerguo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric starts the manifest's Application, then this launches
 * MainActivity, or the activity named by -Dscreen with the extras of -Dextras
 * ("name=value,count:int=3,flag:bool=true"), prints the screen's visible text and, with -Dpng=FILE,
 * saves a picture of it. The API stand-in answers the app's requests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @After
    public void stopServer() {
        ApiServer.stop();
    }

    @Test
    public void start() throws Exception {
        ApiServer.start();
        String screen = System.getProperty("screen", "com.zenlazo.yixiaoerguo.MainActivity");
        Class<?> type;
        try {
            // A leading dot is prefixed with the app package, so ".home.X" becomes
            // "com.zenlazo.yixiaoerguo.home.X"; any other value is taken as a full class name.
            type = Class.forName(screen.startsWith(".") ? "com.zenlazo.yixiaoerguo" + screen : screen);
        } catch (ClassNotFoundException e) {
            System.out.println("Application started; " + screen + " is not in the build yet (README lists what is kept out).");
            // A class that can't be loaded ends the test as a pass, not a failure.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String extras = System.getProperty("extras", "");
        // Example: "name=x,count:int=3" gives a String extra name="x" and an int extra count=3; an
        // empty property splits into one empty string, which is skipped.
        for (String pair : extras.split(",")) {
            if (pair.isEmpty()) continue;
            // The limit of 2 keeps any further '=' inside the value; a pair without '=' gets an
            // empty value, which makes the int and long parses throw NumberFormatException.
            String[] kv = pair.split("=", 2);
            String[] nameType = kv[0].split(":");
            String value = kv.length > 1 ? kv[1] : "";
            // A missing or unknown kind falls through to a String extra.
            String kind = nameType.length > 1 ? nameType[1] : "string";
            if (kind.equals("int")) intent.putExtra(nameType[0], Integer.parseInt(value));
            else if (kind.equals("long")) intent.putExtra(nameType[0], Long.parseLong(value));
            else if (kind.equals("bool")) intent.putExtra(nameType[0], Boolean.parseBoolean(value));
            else intent.putExtra(nameType[0], value);
        }
        // The cast is unchecked, so a screen class that is not an Activity fails only inside
        // buildActivity.
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
        // Twenty rounds of 50 ms, about one second, each followed by running the main looper's
        // queued tasks, so callbacks that background threads post get run before the screen is
        // read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + type.getName());
        printText(root);
        String png = System.getProperty("png");
        if (png != null) {
            View content = activity.findViewById(android.R.id.content);
            // Math.max(1, ...) keeps createBitmap from throwing on a content view of zero width or
            // height; such a view yields a one-pixel image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality of 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png);
        }
    }

    /**
     * Prints depth first in child order; a view that is not VISIBLE hides its whole subtree,
     * because the return comes before its children are visited. Only the visibility flag is
     * checked, not bounds or alpha.
     */
    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printText(group.getChildAt(i));
        }
    }
}
