package com.zenlazo.yixiaoerguo.result

/**
 * Converts one value of input type into the output type.
 */
interface Mapper<I, O> {
    fun map(input: I): O
}
