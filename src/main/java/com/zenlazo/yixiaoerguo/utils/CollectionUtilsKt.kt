@file:JvmName("CollectionUtilsKt")

package com.zenlazo.yixiaoerguo.utils

/** The elements with separator between them; e.g. ["a","b"], "," gives "a,b". An empty list gives "". */
fun <T> List<T>.joinWithSeparator(separator: String): String = joinToString(separator)
