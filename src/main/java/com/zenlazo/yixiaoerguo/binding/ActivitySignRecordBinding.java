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

/**
 * Binds activity_sign_record: a MonthCalendar, three images, three month labels, the year and two
 * totals. Every view is required.
 */
public final class ActivitySignRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthCalendar calendar;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView goNext;

  @NonNull
  public final ImageView signInRecord;

  @NonNull
  public final TextView month1;

  @NonNull
  public final TextView month2;

  @NonNull
  public final TextView month3;

  @NonNull
  public final TextView totalDays;

  @NonNull
  public final TextView totalGifts;

  @NonNull
  public final TextView year;

  private ActivitySignRecordBinding(@NonNull LinearLayout rootView, @NonNull MonthCalendar calendar,
      @NonNull ImageView goBack, @NonNull ImageView goNext, @NonNull ImageView signInRecord,
      @NonNull TextView month1, @NonNull TextView month2, @NonNull TextView month3,
      @NonNull TextView totalDays, @NonNull TextView totalGifts, @NonNull TextView year) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.goBack = goBack;
    this.goNext = goNext;
    this.signInRecord = signInRecord;
    this.month1 = month1;
    this.month2 = month2;
    this.month3 = month3;
    this.totalDays = totalDays;
    this.totalGifts = totalGifts;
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
    // The inflater does not attach the view; addView below does so once when attachToParent is
    // true, and the parent's layout params still apply.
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
      // Ten lookups in a fixed order. The first null ends the block with id still holding that
      // view's id, so later views are not checked.
      id = R.id.calendar;
      MonthCalendar calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.iv_go_back;
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.iv_go_next;
      ImageView goNext = rootView.findViewById(id);
      if (goNext == null) {
        break missingId;
      }

      id = R.id.ivSignInRecord;
      ImageView signInRecord = rootView.findViewById(id);
      if (signInRecord == null) {
        break missingId;
      }

      // month1 to month3 map to tv_month_1 through tv_month_3 in that order. Swapping the ids
      // would swap the labels without raising any error.
      id = R.id.tv_month_1;
      TextView month1 = rootView.findViewById(id);
      if (month1 == null) {
        break missingId;
      }

      id = R.id.tv_month_2;
      TextView month2 = rootView.findViewById(id);
      if (month2 == null) {
        break missingId;
      }

      id = R.id.tv_month_3;
      TextView month3 = rootView.findViewById(id);
      if (month3 == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView totalDays = rootView.findViewById(id);
      if (totalDays == null) {
        break missingId;
      }

      id = R.id.tv_total_gifts;
      TextView totalGifts = rootView.findViewById(id);
      if (totalGifts == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivitySignRecordBinding((LinearLayout) rootView, calendar, goBack, goNext,
          signInRecord, month1, month2, month3, totalDays, totalGifts, year);
    }
    // The message is "Missing required view with ID: " followed by the full resource name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
