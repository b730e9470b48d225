/*
 * Lets Hilt find MessageDetailListViewModel by its class name. ClassNameHolder adds the name to
 * the key set in the activity-retained component, and ViewModelBinds binds the view model into a
 * string-keyed map in the view model component. Both literals must stay identical, and equal to
 * the view model's fully qualified name, so that the set entry and the map entry line up.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MessageDetailListViewModel.class
)
public final class MessageDetailListViewModelModule {
  /**
   * Never instantiated; the class only nests the two modules.
   */
  private MessageDetailListViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ClassNameHolder {
    private ClassNameHolder() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideClassName() {
      return "com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel.MessageDetailListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBinds {
    @Binds
    @IntoMap
    @StringKey(
        "com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel.MessageDetailListViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bind(MessageDetailListViewModel vm);
  }
}
