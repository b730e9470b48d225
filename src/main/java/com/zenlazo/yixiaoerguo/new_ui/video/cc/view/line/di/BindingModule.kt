/*
 * Declares a Hilt module installed in the activity component, with no bindings declared.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.line.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
abstract class BindingModule
