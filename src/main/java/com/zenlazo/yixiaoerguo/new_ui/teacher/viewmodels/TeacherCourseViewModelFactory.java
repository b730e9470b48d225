/*
 * Dagger factory for TeacherCourseViewModel. get() takes a SavedStateHandle and a
 * TeacherRepository from their providers and passes them to newInstance, which calls the
 * constructor in that argument order. create() just wraps the two providers.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeacherCourseViewModelFactory implements Factory<TeacherCourseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TeacherRepository> dataProvider;

  public TeacherCourseViewModelFactory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeacherRepository> dataProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public TeacherCourseViewModel get() {
    // Both providers are queried on every call and a fresh view model is built each time. This
    // factory holds no instance of its own.
    return newInstance(savedStateHandleProvider.get(), dataProvider.get());
  }

  public static TeacherCourseViewModelFactory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TeacherRepository> dataProvider) {
    return new TeacherCourseViewModelFactory(savedStateHandleProvider, dataProvider);
  }

  public static TeacherCourseViewModel newInstance(SavedStateHandle savedStateHandle,
      TeacherRepository data) {
    // The argument order must match the TeacherCourseViewModel constructor: saved state first,
    // repository second.
    return new TeacherCourseViewModel(savedStateHandle, data);
  }
}
