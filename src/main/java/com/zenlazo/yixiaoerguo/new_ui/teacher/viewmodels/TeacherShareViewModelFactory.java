/*
 * Dagger factory for TeacherShareViewModel, which takes only a TeacherRepository. get() pulls one
 * from the provider and passes it to newInstance.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherShareViewModelFactory implements Factory<TeacherShareViewModel> {
  private final Provider<TeacherRepository> dataProvider;

  public TeacherShareViewModelFactory(Provider<TeacherRepository> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public TeacherShareViewModel get() {
    // Each call builds a new view model from a fresh provider lookup; there is no SavedStateHandle
    // here, unlike the sibling factories.
    return newInstance(dataProvider.get());
  }

  public static TeacherShareViewModelFactory create(Provider<TeacherRepository> dataProvider) {
    return new TeacherShareViewModelFactory(dataProvider);
  }

  public static TeacherShareViewModel newInstance(TeacherRepository data) {
    return new TeacherShareViewModel(data);
  }
}
