/*
 * Registers MessageClassifiesListViewModel with Hilt's view model lookup in two halves.
 * ClassNameHolder adds the class name to the key set in the activity-retained component, and
 * ViewModelBinds puts the view model into a string-keyed map in the view model component. The two
 * string literals must stay identical, and must match the view model's fully qualified name, so
 * that the set entry and the map entry refer to the same class.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel;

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
    topLevelClass = MessageClassifiesListViewModel.class
)
public final class MessageClassifiesListViewModelModule {
  /**
   * Private because the outer class only nests the two modules and is never instantiated.
   */
  private MessageClassifiesListViewModelModule() {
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
      return "com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel.MessageClassifiesListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBinds {
    @Binds
    @IntoMap
    @StringKey(
        "com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel.MessageClassifiesListViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bind(MessageClassifiesListViewModel vm);
  }
}
