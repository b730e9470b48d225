/*
 * Registers JointSaleViewModel with Hilt's view model lookup in two halves. One is a map entry
 * binding the class-name key to the view model inside ViewModelComponent; the other adds the same
 * key to the key set in ActivityRetainedComponent.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(

    topLevelClass = JointSaleViewModel.class

)

public final class JointSaleViewModelModule {

  /**
   * Private so that the holder class is never instantiated.
   */
  private JointSaleViewModelModule() {



  }

  @Module

  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)

  public abstract static class ViewModelBindingModule {

    @dagger.Binds

    @dagger.multibindings.IntoMap

    @dagger.multibindings.StringKey("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModel")

    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap

    public abstract ViewModel bindViewModel(JointSaleViewModel viewModel);

  }

  @Module

  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)

  public static final class JointSaleViewModelKeyModule {

    private JointSaleViewModelKeyModule() {



    }

    @Provides

    @dagger.multibindings.IntoSet

    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet

    public static String provideKey() {

      return "com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModel";

    }

  }

}
