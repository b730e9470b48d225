package com.zenlazo.yixiaoerguo.new_ui.college.data.repository

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity

/** The envelope's data read as [E], the type the call site names. */
inline fun <reified E> BaseEntity<*>.getObjectData(): E = getObjectData(E::class.java)

/** The envelope's data read as a list of [E]. */
inline fun <reified E> BaseEntity<*>.getArrayData(): List<E> = getArrayData(E::class.java)
