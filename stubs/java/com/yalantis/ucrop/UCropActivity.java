// Stand-in for the image crop library's screen (see UCrop): shows the picture with 取消 and 确定; 确定
// keeps the middle of the picture at the asked aspect ratio, scaled down to the asked largest size,
// writes it to the output address (PNG or JPEG by its name) and answers that address; 取消, or a
// picture that can't be read or written, answers without one.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike the library's crop screen, which lets the user move, zoom and rotate a crop frame, this
 * stub has no frame to move, so 确定 always keeps the centred area at the asked ratio.
 */
public class UCropActivity extends Activity {
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath()) : getContentResolver().openInputStream(input)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException unreadable) {
            picture = null;
        }
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.BLACK);
        ImageView shown = new ImageView(this);
        shown.setImageBitmap(picture);
        screen.addView(shown, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(button("取消"), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        buttons.addView(button("确定"), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        screen.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density)));
        setContentView(screen);
    }

    private TextView button(String word) {
        TextView button = new TextView(this);
        button.setText(word);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            if ("确定".equals(word) && picture != null) crop();
            else setResult(RESULT_CANCELED);
            finish();
        });
        return button;
    }

    private void crop() {
        Intent asked = getIntent();
        float ratioX = asked.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), ratioY = asked.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int width = picture.getWidth(), height = picture.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            width = Math.min(width, Math.round(height * ratioX / ratioY));
            height = Math.min(height, Math.round(width * ratioY / ratioX));
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        float scale = Math.min(1, Math.min(asked.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, width) / (float) width,
                asked.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, height) / (float) height));
        if (scale < 1) cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        Uri output = asked.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // This stub picks the format from the output's name, while the library compresses to JPEG
        // unless its options set another format, whatever the name.
        boolean png = String.valueOf(output.getLastPathSegment()).toLowerCase().endsWith(".png");
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException unwritable) {
            // This stub answers RESULT_CANCELED with no error extra, on this write failure and on
            // an unreadable picture alike, whereas the library answers UCrop.RESULT_ERROR carrying
            // the throwable.
            setResult(RESULT_CANCELED);
        }
    }
}
