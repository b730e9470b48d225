/*
 * Exposes typed inflate and bind methods for fragment_knowledge_list, each going through the
 * default binding component. The concrete class returned is chosen by the data binding mapper from
 * the layout id.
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
 * Binding of fragment_knowledge_list: its views and variables. DataBinderMapperImpl makes the implementation.
 */
public abstract class FragmentKnowledgeListBinding extends ViewDataBinding {
  protected FragmentKnowledgeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentKnowledgeListBinding>inflateInternal(inflater, R.layout.fragment_knowledge_list, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKnowledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentKnowledgeListBinding bind(@NonNull View view) {
    return (FragmentKnowledgeListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_knowledge_list);
  }
}
