package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel;

import androidx.lifecycle.ViewModel;

import g.a;
import g.h_2;
import g.i_2;
import g.m.InstallIn;
import g.m.f.j.c.f_2;
import g.m.g.OriginatingElement;
import app.annotations.d_2;
import app.annotations.e_2;

@OriginatingElement(
    topLevelClass = VipCourseKnowledgeListVideModel.class
)
public final class VipCourseKnowledgeListViewModelModule {
  private VipCourseKnowledgeListViewModelModule() {
  }

  @h_2
  @InstallIn(g.m.f.i.f_2.class)
  public abstract static class ViewModelBinding {
    /**
     * The class name in this annotation is a plain string, not a class literal. It must stay equal
     * to the value returned by viewModelKey(); moving or renaming the view model means updating
     * both.
     */
    @a
    @d_2
    @g.p.h_2("com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListVideModel")
    @f_2
    public abstract ViewModel bindViewModel(VipCourseKnowledgeListVideModel viewModel);
  }

  @h_2
  @InstallIn(g.m.f.i.b.class)
  public static final class ViewModelKey {
    private ViewModelKey() {
    }

    /**
     * Returns the fully qualified class name of the {@link ViewModel} to which this binding
     * belongs.
     */
    @i_2
    @e_2
    @f_2.a
    public static String viewModelKey() {
      // This string is read through ViewModelClassNameFactory. It is the same text as the string
      // on bindViewModel above.
      return
          "com.zenlazo.yixiaoerguo.new_ui.course_homework_task.viewmodel.VipCourseKnowledgeListVideModel";
    }
  }
}
