/*
 * Binds the wrong-question header holder's progress ring and two text views from source by id in
 * the constructor, and nulls the three fields in unbind. Each lookup is required, and a second
 * unbind throws because target is already null.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.widget.CircularProgressView;

public final class ReportAdapter$HeaderWrongHolder_ViewBinding implements Unbinder {
  private ReportAdapter.HeaderWrongHolder target;

  @UiThread
  public ReportAdapter$HeaderWrongHolder_ViewBinding(ReportAdapter.HeaderWrongHolder target,
      View source) {
    this.target = target;

    // The id correct_percent feeds the field circularProgressView, and the message string carries
    // the field name, not the id.
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.correct_percent, "field 'circularProgressView'", CircularProgressView.class);
    target.percentDes = Utils.findRequiredViewAsType(source, R.id.correct_percent_des, "field 'percentDes'", TextView.class);
    target.encourage = Utils.findRequiredViewAsType(source, R.id.encourage_des, "field 'encourage'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.HeaderWrongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any later unbind into the exception above.
    this.target = null;

    target.circularProgressView = null;
    target.percentDes = null;
    target.encourage = null;
  }
}
