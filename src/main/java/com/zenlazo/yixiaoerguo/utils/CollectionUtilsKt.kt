@file:JvmName("CollectionUtilsKt")

package com.zenlazo.yixiaoerguo.utils

/**
 * Appends separator after each element, then trims once; e.g. ["a","b"], "," gives "a,b". An empty
 * list gives "".
 */
fun <T> List<T>.joinWithSeparator(separator: String): String {
    val sb = StringBuilder()
    if (!isEmpty()) {
        val it: Iterator<T> = iterator()
        while (it.hasNext()) {
            sb.append(it.next()).append(separator)
        }
        // drops the trailing separator
        val len = sb.length
        if (len >= separator.length) {
            sb.setLength(len - separator.length)
        }
    }
    return sb.toString()
}
