/*
 * Data binding contract for header_my_course_detail. It holds seventeen view references: a root,
 * four tab groups of icon, text and container, title and subtitle texts, a progress text and a
 * placeholder. It also declares nine bindable variables. Each variable has a concrete getter that
 * reads a protected m-prefixed field, paired with an abstract setter left to the generated
 * subclass. Instances come from the static inflate and bind factories, using the layout id and the
 * default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of header_my_course_detail: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class BaseCourseKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final LinearLayout llTabContainer1;

  @NonNull
  public final LinearLayout llTabContainer2;

  @NonNull
  public final LinearLayout llTabContainer3;

  @NonNull
  public final LinearLayout llTabContainer4;

  @NonNull
  public final View processPlaceholder;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLearnProgress;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  /**
   * The bindable fields are protected so the subclass setters can store into them, and the getters
   * below read them back. Until a setter runs they hold Java defaults: null for the Strings, 0 for
   * the ints and false for the booleans.
   */
  @Bindable
  protected String mHint;

  @Bindable
  protected int mBadgeRes;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected int mIconRes;

  @Bindable
  protected int mPosition;

  /**
   * Views arrive by position. The four tab groups use suffixes 1 to 4 and share types, so swapping
   * two same-typed arguments would compile and quietly pair the wrong tab views with the fields.
   */
  protected BaseCourseKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot,
      ImageView ivTab1,
      ImageView ivTab2,
      ImageView ivTab3,
      ImageView ivTab4,
      LinearLayout llTabContainer1,
      LinearLayout llTabContainer2,
      LinearLayout llTabContainer3,
      LinearLayout llTabContainer4,
      View processPlaceholder,
      TextView tvSubtitle,
      TextView tvTitle,
      TextView tvLearnProgress,
      TextView tvTab1,
      TextView tvTab2,
      TextView tvTab3,
      TextView tvTab4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.llTabContainer1 = llTabContainer1;
    this.llTabContainer2 = llTabContainer2;
    this.llTabContainer3 = llTabContainer3;
    this.llTabContainer4 = llTabContainer4;
    this.processPlaceholder = processPlaceholder;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvLearnProgress = tvLearnProgress;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
  }

  /**
   * The setter is abstract. The value it stores is returned by getHint and may be null.
   */
  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setBadgeRes(int badgeRes);

  public int getBadgeRes() {
    return mBadgeRes;
  }

  /**
   * setSelected, setEnabled and setVisible belong to the binding object, not to any View, even
   * though their names match View methods. Calling them sets the bindable variables; it does not
   * change the root view's state directly.
   */
  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return mEnabled;
  }

  public abstract void setVisible(boolean visible);

  public boolean getVisible() {
    return mVisible;
  }

  /**
   * Same pattern as setTitle: an abstract setter paired with a getter that returns the stored
   * field, null until it is set.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setIconRes(int iconRes);

  public int getIconRes() {
    return mIconRes;
  }

  /**
   * position is a plain int with no range check here. Whatever the subclass stores is returned
   * unchanged by getPosition.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static BaseCourseKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BaseCourseKnowledgeBinding>inflateInternal(inflater, R.layout.header_my_course_detail, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseCourseKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseCourseKnowledgeBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from header_my_course_detail, so the runtime's
    // mapping yields a subclass of this type.
    return (BaseCourseKnowledgeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.header_my_course_detail);
  }
}
