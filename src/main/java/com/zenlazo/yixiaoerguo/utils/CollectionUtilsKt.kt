package com.zenlazo.yixiaoerguo.utils

/**
 * Appends separator after each element, then trims once; e.g. ["a","b"], "," gives "a,b". An empty
 * list gives "".
 */
fun <T> joinWithSeparator(dataList: List<T>, separator: String): String {
    val sb = StringBuilder()
    if (!dataList.isEmpty()) {
        val it: Iterator<T> = dataList.iterator()
        while (it.hasNext()) {
            sb.append(it.next()).append(separator)
        }
        // drops only the last character of the trailing separator
        val len = sb.length
        if (len > 1) {
            sb.deleteCharAt(len - 1)
        }
    }
    return sb.toString()
}
