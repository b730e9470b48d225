/*
 * Makes MessageManagerViewModel reachable through Hilt's view model lookup. ClassNameHolder puts
 * the class name into the key set in the activity-retained component, and ViewModelBinds binds the
 * view model under the same string in a map in the view model component. The two literals must
 * remain identical, and equal to the class's fully qualified name, so that the key and the binding
 * match.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel;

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
    topLevelClass = MessageManagerViewModel.class
)
public final class MessageManagerViewModelModule {
  /**
   * Private; the outer class is only a holder for the two nested modules.
   */
  private MessageManagerViewModelModule() {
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
      return "com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel.MessageManagerViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBinds {
    @Binds
    @IntoMap
    @StringKey(
        "com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel.MessageManagerViewModel"
    )
    @HiltViewModelMap
    public abstract ViewModel bind(MessageManagerViewModel vm);
  }
}
