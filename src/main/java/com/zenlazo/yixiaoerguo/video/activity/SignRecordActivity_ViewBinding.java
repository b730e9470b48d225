/*
 * Wires SignRecordActivity's nine view fields by looking up each id under a root view and casting
 * it to the expected type. The one-argument constructor uses the window's decor view as that root.
 * unbind clears the fields and the stored target, so a second call throws.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.calendar.MonthCalendar;
import com.zenlazo.yixiaoerguo.R;

public class SignRecordActivity_ViewBinding implements Unbinder {
	private SignRecordActivity target;

	@UiThread
	public SignRecordActivity_ViewBinding(SignRecordActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SignRecordActivity_ViewBinding(SignRecordActivity target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType fails when the id is missing or the view has another type,
		// naming the field in its message.
		target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'tvTotalDays'", TextView.class);
		target.tvTotalGifts = Utils.findRequiredViewAsType(source, R.id.tv_total_gifts, "field 'tvTotalGifts'", TextView.class);
		target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
		target.ivGoBack = Utils.findRequiredViewAsType(source, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
		target.tvMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_month_1, "field 'tvMonth1'", TextView.class);
		target.tvMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_month_2, "field 'tvMonth2'", TextView.class);
		target.tvMonth3 = Utils.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
		target.ivGoNext = Utils.findRequiredViewAsType(source, R.id.iv_go_next, "field 'ivGoNext'", ImageView.class);
		target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", MonthCalendar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SignRecordActivity target = this.target;
		// The target is nulled right after this check, so each binding object can be cleared only
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Setting the fields to null drops the activity's references to its views after unbind.
		target.tvTotalDays = null;
		target.tvTotalGifts = null;
		target.tvYear = null;
		target.ivGoBack = null;
		target.tvMonth1 = null;
		target.tvMonth2 = null;
		target.tvMonth3 = null;
		target.ivGoNext = null;
		target.calendar = null;
	}
}
