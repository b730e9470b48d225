/*
 * Dagger factory for TeacherEvaViewModel. get() pulls a SavedStateHandle and a TeacherRepository
 * from their providers and hands them to newInstance, which constructs the view model with them in
 * that order. create() only wraps the providers.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherEvaViewModelFactory implements Factory<TeacherEvaViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeacherRepository> dataProvider;

  public TeacherEvaViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeacherRepository> dataProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public TeacherEvaViewModel get() {
    // A new view model, with fresh provider lookups, is created on every get(); the factory keeps
    // nothing between calls.
    return newInstance(savedStateHandleProvider.get(), dataProvider.get());
  }

  public static TeacherEvaViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeacherRepository> dataProvider) {
    return new TeacherEvaViewModelFactory(savedStateHandleProvider, dataProvider);
  }

  public static TeacherEvaViewModel newInstance(SavedStateHandle savedStateHandle,
      TeacherRepository data) {
    // Constructor argument order: saved-state handle first, repository second.
    return new TeacherEvaViewModel(savedStateHandle, data);
  }
}
