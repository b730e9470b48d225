// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer), written from the app's
// calls: the document is opened with the platform's PdfRenderer, its first page drawn to fit the
// view's width and its page count reported; swiping between pages is not offered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends ImageView {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private int defaultPage;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * Opens and draws the page synchronously on the calling thread, whereas the library
         * decodes the document in the background and calls back later.
         */
        public void load() {
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                int count = renderer.getPageCount();
                if (count > 0) {
                    int page = Math.min(defaultPage, count - 1);
                    try (PdfRenderer.Page shown = renderer.openPage(page)) {
                        int width = Math.max(1, getWidth() > 0 ? getWidth() : shown.getWidth());
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * shown.getHeight() / shown.getWidth()), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        shown.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        setImageBitmap(bitmap);
                    }
                    if (onPageChange != null) onPageChange.onPageChanged(page, count);
                }
                if (onLoad != null) onLoad.loadComplete(count);
            } catch (IOException | RuntimeException e) {
                // A failure is reported here as a load of zero pages, whereas the library hands
                // the error to an onError listener and does not call loadComplete.
                if (onLoad != null) onLoad.loadComplete(0);
            }
        }
    }
}
