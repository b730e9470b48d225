package com.zenlazo.yixiaoerguo.new_enum

enum class LoadRefreshResultState(val value: Int) {
    RefreshFailedAndEnd(0),
    RefreshSuccessAndEnd(1),
    RefreshSuccess(2),
    LoadMoreSuccessAndEnd(3),
    LoadMoreSuccess(4),
    LoadMoreFailedAndEnd(5),
    LoadMoreFailed(6)
}
