// Stand-in for the Luban image compressor, written from the app's calls: launch() scales each loaded
// image down so its long side is at most 1280 px and writes it as a JPEG into the target folder, off
// the main thread; images the filter refuses, and files that are not images, come back as they are.
// The listener hears of the start, each result and each error on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (files.isEmpty() && listener != null) {
                listener.onError(new NullPointerException("image file cannot be null"));
                return;
            }
            for (final File file : files) {
                if (listener != null) {
                    // onStart runs right here on the caller's thread, once per file, before that
                    // file's work starts, unlike Luban, which posts the start from its worker
                    // through the main-thread handler.
                    listener.onStart();
                }
                // Each file gets its own thread, so results can arrive in any order, unlike Luban,
                // which compresses the files one after another on a serial executor. The file list
                // is also kept, so a second launch redoes every file.
                new Thread(() -> {
                    try {
                        final File result = compress(file);
                        post(() -> listener.onSuccess(result));
                    } catch (final IOException | RuntimeException e) {
                        post(() -> listener.onError(e));
                    }
                }, "Luban").start();
            }
        }

        private void post(Runnable callback) {
            if (listener != null) {
                handler.post(callback);
            }
        }

        private File compress(File file) throws IOException {
            if (file == null || !file.exists()) {
                throw new IOException("image file does not exist: " + file);
            }
            if (predicate != null && !predicate.apply(file.getAbsolutePath())) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = Math.max(1, (int) Math.ceil(Math.max(bounds.outWidth, bounds.outHeight) / (double) MAX_SIDE));
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                return file;
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
