/*
 * Binds EditMyTicketActivity's views to its fields and sends clicks on the time-picker icon and
 * the finish button to onViewClick. Each bound id must exist in the layout with the expected type,
 * or binding fails. The two clickable views are kept so unbind can remove their listeners; unbind
 * nulls every field and listener and throws if it runs twice.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class EditMyTicketActivity_ViewBinding implements Unbinder {
  private EditMyTicketActivity target;

  private View timePickerView;

  /**
   * Held only so unbind can detach the click listener, since the activity has no field for the
   * finish button.
   */
  private View finishView;

  @UiThread
  public EditMyTicketActivity_ViewBinding(EditMyTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyTicketActivity_ViewBinding(final EditMyTicketActivity target, View source) {
    this.target = target;

    View view;
    // rl_root comes from the com.tortavo.qxcclasslivepluginsdk R class, so the layout must use that
    // id.
    target.rlRoot = Utils.findRequiredViewAsType(source, com.tortavo.qxcclasslivepluginsdk.R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up once and used both for the ivTimePicker field and for the click hookup; the
    // message names both uses in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_time_picker, "field 'ivTimePicker' and method 'onViewClick'");
    target.ivTimePicker = Utils.castView(view, R.id.iv_time_picker, "field 'ivTimePicker'", ImageView.class);
    timePickerView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivTimePicker = null;
    target.etName = null;
    target.etNumber = null;
    target.tvHint = null;

    // Listeners are removed before the view references are dropped, so the views stop calling into
    // the activity.
    timePickerView.setOnClickListener(null);
    timePickerView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
