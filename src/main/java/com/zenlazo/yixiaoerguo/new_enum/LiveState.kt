/*
 * Live states numbered 1 to 4: not started, live, finished and replay.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LiveState(val state: Int) {
    NOBEGIN(1),
    LIVEING(2),
    LIVECOMP(3),
    REPLAY(4)
}
