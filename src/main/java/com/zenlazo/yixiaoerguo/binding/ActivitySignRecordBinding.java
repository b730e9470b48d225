/*
 * Collects the views of the activity_sign_record layout: a MonthCalendar from the necer calendar
 * library, back and next images, a sign-in record image, three month labels, total-days and
 * total-gifts texts, and a year text. inflate creates the layout under an optional parent and
 * passes its root to bind, which resolves each id in turn and builds the instance only when all
 * ten views exist. No observers are involved, and callers read the public final fields directly.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.necer.calendar.MonthCalendar;
import com.zenlazo.yixiaoerguo.R;

public final class ActivitySignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthCalendar calendar;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView ivGoNext;

  @NonNull
  public final ImageView signInRecord;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvMonth2;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView totalDays;

  @NonNull
  public final TextView tvTotalGifts;

  @NonNull
  public final TextView year;

  /**
   * Private, so bind is the only path to an instance and every field is non-null once built.
   */
  private ActivitySignRecordBinding(@NonNull LinearLayout rootView, @NonNull MonthCalendar calendar,
      @NonNull ImageView goBack, @NonNull ImageView ivGoNext, @NonNull ImageView signInRecord,
      @NonNull TextView tvMonth1, @NonNull TextView tvMonth2, @NonNull TextView tvMonth3,
      @NonNull TextView totalDays, @NonNull TextView tvTotalGifts, @NonNull TextView year) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.goBack = goBack;
    this.ivGoNext = ivGoNext;
    this.signInRecord = signInRecord;
    this.tvMonth1 = tvMonth1;
    this.tvMonth2 = tvMonth2;
    this.tvMonth3 = tvMonth3;
    this.totalDays = totalDays;
    this.tvTotalGifts = tvTotalGifts;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root
    // that bind expects. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.calendar;
      MonthCalendar calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      // goBack comes from iv_go_back and signInRecord from ivSignInRecord. The field names drop or
      // change the id prefixes, as totalDays and year do below for tv_total_days and tv_year.
      id = R.id.iv_go_back;
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_go_next;
      ImageView ivGoNext = rootView.findViewById(id);
      if (ivGoNext == null) {
        break missingId;
      }

      id = R.id.ivSignInRecord;
      ImageView signInRecord = rootView.findViewById(id);
      if (signInRecord == null) {
        break missingId;
      }

      // tvMonth1 to tvMonth3 map to tv_month_1 through tv_month_3 in that order. Swapping the ids
      // would swap the labels without raising any error.
      id = R.id.tv_month_1;
      TextView tvMonth1 = rootView.findViewById(id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_month_2;
      TextView tvMonth2 = rootView.findViewById(id);
      if (tvMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_month_3;
      TextView tvMonth3 = rootView.findViewById(id);
      if (tvMonth3 == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView totalDays = rootView.findViewById(id);
      if (totalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_gifts;
      TextView tvTotalGifts = rootView.findViewById(id);
      if (tvTotalGifts == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivitySignRecordBinding((LinearLayout) rootView, calendar, goBack, ivGoNext,
          signInRecord, tvMonth1, tvMonth2, tvMonth3, totalDays, tvTotalGifts, year);
    }
    // If, say, the calendar and both arrow images are present but ivSignInRecord is missing, id
    // still holds ivSignInRecord and the message ends with its full name,
    // package:id/ivSignInRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
