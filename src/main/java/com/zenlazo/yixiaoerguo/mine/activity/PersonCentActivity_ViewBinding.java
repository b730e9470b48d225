/*
 * Wires PersonCentActivity's annotated view fields and click handler to its layout. The
 * constructor looks up each required view in the given root, stores it in the activity's field
 * and, for the eight clickable rows, attaches a debouncing listener that forwards to
 * onViewClicked. unbind reverses this once: it clears the activity's fields, detaches the
 * listeners and drops its own references, so the views no longer point back at the activity.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class PersonCentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as already released.
   */
  private PersonCentActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View viewPhoto;

  private View viewNickname;

  private View viewSex;

  private View viewBirthday;

  private View viewName;

  private View viewPhone;

  private View viewSchool;

  private View viewHead;

  @UiThread
  public PersonCentActivity_ViewBinding(PersonCentActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCentActivity_ViewBinding(final PersonCentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.ic_photo, "field 'icPhoto' and method 'onViewClicked'");
    target.icPhoto = view;
    viewPhoto = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_nickname, "field 'icNickname' and method 'onViewClicked'");
    target.icNickname = view;
    viewNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_sex, "field 'icSex' and method 'onViewClicked'");
    target.icSex = view;
    viewSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_birthday, "field 'icBirthday' and method 'onViewClicked'");
    target.icBirthday = view;
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_name, "field 'icName' and method 'onViewClicked'");
    target.icName = view;
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_phone, "field 'icPhone' and method 'onViewClicked'");
    target.icPhone = view;
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_school, "field 'icSchool' and method 'onViewClicked'");
    target.icSchool = view;
    viewSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClicked'");
    // ivHead is typed as ImageView, so the view is cast with a checked cast that fails with a
    // described error if the layout uses another type.
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pendant and badge images are bound without click listeners.
    target.ivHeadPendant = Utils.findRequiredViewAsType(source, R.id.ivHeadPendant, "field 'ivHeadPendant'", ImageView.class);
    target.ivHeadSelect = Utils.findRequiredViewAsType(source, R.id.ivHeadSelect, "field 'ivHeadSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCentActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icPhoto = null;
    target.icNickname = null;
    target.icSex = null;
    target.icBirthday = null;
    target.icName = null;
    target.icPhone = null;
    target.icSchool = null;
    target.ivHead = null;
    target.ivHeadPendant = null;
    target.ivHeadSelect = null;

    // Detaching each listener stops later clicks from reaching the activity through its captured
    // target.
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewSchool.setOnClickListener(null);
    viewSchool = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
  }
}
