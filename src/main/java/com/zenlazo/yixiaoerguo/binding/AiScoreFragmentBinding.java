/*
 * Binds the fragment_ai_score layout to typed view fields: an input EditText, three TextViews and
 * titleBar, a nested binding for an included layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind attaches to a view that is already
 * inflated. On both paths the data binding library creates the concrete subclass, and that
 * subclass passes the found views into the protected constructor below.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class AiScoreFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  /**
   * A nested binding object, not a View. Reach the included layout's views through its own fields.
   */
  @NonNull
  public final ViewAiNextBtnBinding2 titleBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView hintText;

  /**
   * The fields are final and set only here, so an instance stays tied to the one view tree it was
   * built from. _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected AiScoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, ViewAiNextBtnBinding2 titleBar, TextView scoreText, TextView tvTitle,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.titleBar = titleBar;
    this.scoreText = scoreText;
    this.tvTitle = tvTitle;
    this.hintText = hintText;
  }

  @NonNull
  public static AiScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. It uses the default DataBindingComponent registered through
    // DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AiScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AiScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root also supplies the layout params for the new view's root element, even when
    // attachToRoot is false.
    return ViewDataBinding.<AiScoreFragmentBinding>inflateInternal(inflater, R.layout.fragment_ai_score, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AiScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not resolved
    // against one.
    return ViewDataBinding.<AiScoreFragmentBinding>inflateInternal(inflater, R.layout.fragment_ai_score, null, false, component);
  }

  public static AiScoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AiScoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ai_score, because bind is asked for
    // that layout id.
    return (AiScoreFragmentBinding)bind(component, view, R.layout.fragment_ai_score);
  }
}
