package com.zenlazo.yixiaoerguo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base for activity_message_manager: the back button, the title and the two push
 * switches. The concrete subclass is chosen through the layout ID.
 */
public abstract class ActivityMessageManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Switch switchWeeklyReport;

  @NonNull
  public final Switch switchDocumentMessage;

  protected ActivityMessageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, Switch switchWeeklyReport, Switch switchDocumentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.switchWeeklyReport = switchWeeklyReport;
    this.switchDocumentMessage = switchDocumentMessage;
  }
}
