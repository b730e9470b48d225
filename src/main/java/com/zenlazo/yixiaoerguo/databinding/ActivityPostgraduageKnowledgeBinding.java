/*
 * Gives activity_postgraduage_knowledge, whose binding exposes no views or variables, its static
 * factory methods. inflate creates a new view tree and binding with the default component, and
 * bind wraps an existing root view. Both go through the library with the layout ID, which selects
 * the concrete subclass.
 */
package com.zenlazo.yixiaoerguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenlazo.yixiaoerguo.R;

/**
 * Binding of activity_postgraduage_knowledge: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class ActivityPostgraduageKnowledgeBinding extends ViewDataBinding {
  /**
   * No views are passed on, so the binding holds just the root and the local field count.
   */
  protected ActivityPostgraduageKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPostgraduageKnowledgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityPostgraduageKnowledgeBinding>inflateInternal(inflater, R.layout.activity_postgraduage_knowledge, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostgraduageKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to add the root view.
    return inflate(inflater, null, false);
  }

  public static ActivityPostgraduageKnowledgeBinding bind(@NonNull View view) {
    return (ActivityPostgraduageKnowledgeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_postgraduage_knowledge);
  }
}
