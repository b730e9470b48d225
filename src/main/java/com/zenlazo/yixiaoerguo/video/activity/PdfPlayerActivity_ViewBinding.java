/*
 * Connects a PdfPlayerActivity's PDF viewer and page-label fields to their views by id, and clears
 * them again in unbind. The one-argument constructor searches the activity's decor view.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenlazo.yixiaoerguo.R;

public class PdfPlayerActivity_ViewBinding implements Unbinder {
  private PdfPlayerActivity target;

  @UiThread
  public PdfPlayerActivity_ViewBinding(PdfPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfPlayerActivity_ViewBinding(PdfPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the source view or the view has another type,
    // naming the field in the message.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfPlayerActivity target = this.target;
    // Target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvPage = null;
  }
}
