/*
 * Connects SignInAct's fields to the views in its layout and routes clicks on the share and detail
 * views to onViewClick. The constructor looks each view up by id under the given root and casts it
 * to the field's type. It keeps the two clickable views so that unbind can remove their listeners.
 * unbind nulls every field and clears those listeners; it may run only once.
 */
package com.zenlazo.yixiaoerguo.new_ui.sign_in;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public class SignInAct_ViewBinding implements Unbinder {
  private SignInAct target;

  private View view2131299854;

  private View view2131299853;

  @UiThread
  public SignInAct_ViewBinding(SignInAct target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInAct_ViewBinding(final SignInAct target, View source) {
    this.target = target;

    View view;
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tvHello, "field 'tvHello'", TextView.class);
    target.tvDictum = Utils.findRequiredViewAsType(source, R.id.tvDictum, "field 'tvDictum'", TextView.class);
    target.myCoinContainer = Utils.findRequiredView(source, R.id.myCoinContainer, "field 'myCoinContainer'");
    view = Utils.findRequiredView(source, R.id.tvSignShare, "field 'tvSignShare' and method 'onViewClick'");
    target.tvSignShare = Utils.castView(view, R.id.tvSignShare, "field 'tvSignShare'", TextView.class);
    // Kept so unbind can detach the listener; the field's name carries no other meaning here.
    view2131299854 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession. This works on top of
    // the isFastClick check inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvMyCoinCount = Utils.findRequiredViewAsType(source, R.id.tvMyCoinCount, "field 'tvMyCoinCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSignDetail, "field 'tvSignDetail' and method 'onViewClick'");
    target.tvSignDetail = Utils.castView(view, R.id.tvSignDetail, "field 'tvSignDetail'", TextView.class);
    view2131299853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.flexDay = Utils.findRequiredViewAsType(source, R.id.flexDay, "field 'flexDay'", FlexboxLayout.class);
    target.tvContinueSign = Utils.findRequiredViewAsType(source, R.id.tvContinueSign, "field 'tvContinueSign'", TextView.class);
    target.llExplain = Utils.findRequiredView(source, R.id.llExplain, "field 'llExplain'");
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAct target = this.target;
    // A second unbind finds target already null and throws, which stops bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvHello = null;
    target.tvDictum = null;
    target.myCoinContainer = null;
    target.tvSignShare = null;
    target.tvMyCoinCount = null;
    target.tvSignDetail = null;
    target.flexDay = null;
    target.tvContinueSign = null;
    target.llExplain = null;
    target.tvExplain = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    view2131299854.setOnClickListener(null);
    view2131299854 = null;
    view2131299853.setOnClickListener(null);
    view2131299853 = null;
  }
}
