package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.line.di

import g.h
import g.m.e
import g.m.f.i.a

/**
 * Has no members; it exists only to carry its two annotations.
 */
@h
@e(a::class)
abstract class BindingModule
