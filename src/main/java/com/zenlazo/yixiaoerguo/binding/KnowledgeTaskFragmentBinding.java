/*
 * Exposes three views of the frag_knowledge_task layout, a View named placeholder and two
 * RecyclerViews named taskList and chapterList, along with the factory methods that create or
 * attach the binding. The inflate overloads chain down to ViewDataBinding.inflateInternal, and
 * bind chains down to ViewDataBinding.bind, each with that layout id. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). No bindable variables are
 * declared.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class KnowledgeTaskFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final RecyclerView chapterList;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the three views are stored
   * unchanged.
   */
  protected KnowledgeTaskFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholder, RecyclerView taskList, RecyclerView chapterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.taskList = taskList;
    this.chapterList = chapterList;
  }

  @NonNull
  public static KnowledgeTaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KnowledgeTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KnowledgeTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. False uses root, when given, only to
    // supply layout parameters.
    return ViewDataBinding.<KnowledgeTaskFragmentBinding>inflateInternal(inflater, R.layout.frag_knowledge_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static KnowledgeTaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KnowledgeTaskFragmentBinding>inflateInternal(inflater, R.layout.frag_knowledge_task, null, false, component);
  }

  public static KnowledgeTaskFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KnowledgeTaskFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id.
    return (KnowledgeTaskFragmentBinding)bind(component, view, R.layout.frag_knowledge_task);
  }
}
