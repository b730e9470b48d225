package com.zenlazo.yixiaoerguo.new_ui.order.joint_sale;

import androidx.lifecycle.ViewModel;

import g.h_2;
import g.i_2;

@g.m.g.a(

    topLevelClass = JointSaleViewModel.class

)

public final class JointSaleViewModelModule {

  /**
   * Holds only nested modules and is never instantiated.
   */
  private JointSaleViewModelModule() {



  }

  @h_2

  @g.m.e_2(g.m.f.i.f_2.class)

  public abstract static class ViewModelBindingModule {

    @g.a

    @g.p.d_2

    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModel")

    @g.m.f.j.c.f_2

    public abstract ViewModel bindViewModel(JointSaleViewModel viewModel);

  }

  @h_2

  @g.m.e_2(g.m.f.i.b.class)

  public static final class JointSaleViewModelKeyModule {

    private JointSaleViewModelKeyModule() {



    }

    @i_2

    @g.p.e_2

    @g.m.f.j.c.f_2.a

    public static String provideKey() {

      return "com.zenlazo.yixiaoerguo.new_ui.order.joint_sale.JointSaleViewModel";

    }

  }

}
