/*
 * Binds SettingActivity's five Switch fields and nine clickable item views. It routes clicks on
 * those nine, plus the logout button, to onViewClicked, each through ButterKnife's debouncing
 * listener. Every clickable view is also kept in a private field here, because unbind nulls the
 * activity's fields before it removes the listeners, and the logout button has no activity field
 * at all. The target is set in the constructor and cleared by the single allowed unbind.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Private copies of the click views, independent of the activity's fields, so unbind can still
   * reach them after those fields are nulled.
   */
  private View icPswView;

  private View icPersonInfoView;

  private View icThirdView;

  private View icAboutUsView;

  private View icAgreementView;

  private View icPrivacyView;

  private View icMessageManagerView;

  private View icAddressView;

  private View icCancelAccountView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Switches get no listener here; only their references are stored on the activity.
    target.aSwitch1 = Utils.findRequiredViewAsType(source, R.id.sw1, "field 'aSwitch1'", Switch.class);
    target.aSwitch2 = Utils.findRequiredViewAsType(source, R.id.sw2, "field 'aSwitch2'", Switch.class);
    target.aSwitch3 = Utils.findRequiredViewAsType(source, R.id.sw3, "field 'aSwitch3'", Switch.class);
    target.swCalendar = Utils.findRequiredViewAsType(source, R.id.swCalendar, "field 'swCalendar'", Switch.class);
    target.swPush = Utils.findRequiredViewAsType(source, R.id.swPush, "field 'swPush'", Switch.class);
    View view;
    // The quoted text names both the field and the method and appears in the exception thrown when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ic_psw, "field 'icPsw' and method 'onViewClicked'");
    target.icPsw = view;
    icPswView = view;
    // Every listener passes the clicked view on, so onViewClicked must tell the items apart by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_person_info, "field 'icPersonInfo' and method 'onViewClicked'");
    target.icPersonInfo = view;
    icPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_third, "field 'icThird' and method 'onViewClicked'");
    target.icThird = view;
    icThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_about_us, "field 'icAboutUs' and method 'onViewClicked'");
    target.icAboutUs = view;
    icAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_agreement, "field 'icAgreement' and method 'onViewClicked'");
    target.icAgreement = view;
    icAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_privacy, "field 'icPrivacy' and method 'onViewClicked'");
    target.icPrivacy = view;
    icPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_message_manager, "field 'icMessageManager' and method 'onViewClicked'");
    target.icMessageManager = view;
    icMessageManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_address, "field 'icAddress' and method 'onViewClicked'");
    target.icAddress = view;
    icAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id fills the activity's mIcCancelAccount field, while the binding's own copy is
    // icCancelAccountView.
    view = Utils.findRequiredView(source, R.id.ic_cancel_account, "field 'mIcCancelAccount' and method 'onViewClicked'");
    target.mIcCancelAccount = view;
    icCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout gets only a listener and no activity field, so it can be reached later only through
    // btnLogoutView.
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the activity, the switches included.
    target.aSwitch1 = null;
    target.aSwitch2 = null;
    target.aSwitch3 = null;
    target.swCalendar = null;
    target.swPush = null;
    target.icPsw = null;
    target.icPersonInfo = null;
    target.icThird = null;
    target.icAboutUs = null;
    target.icAgreement = null;
    target.icPrivacy = null;
    target.icMessageManager = null;
    target.icAddress = null;
    target.mIcCancelAccount = null;

    // Listener removal must use the private copies, because the activity's fields were nulled just
    // above.
    icPswView.setOnClickListener(null);
    icPswView = null;
    icPersonInfoView.setOnClickListener(null);
    icPersonInfoView = null;
    icThirdView.setOnClickListener(null);
    icThirdView = null;
    icAboutUsView.setOnClickListener(null);
    icAboutUsView = null;
    icAgreementView.setOnClickListener(null);
    icAgreementView = null;
    icPrivacyView.setOnClickListener(null);
    icPrivacyView = null;
    icMessageManagerView.setOnClickListener(null);
    icMessageManagerView = null;
    icAddressView.setOnClickListener(null);
    icAddressView = null;
    icCancelAccountView.setOnClickListener(null);
    icCancelAccountView = null;
    // Each view is cleared after its listener is removed, so the binding is left holding no views.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
