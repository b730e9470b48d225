/*
 * Outcomes of a refresh or a load-more, each value string equal to its name. Refresh has no plain
 * failed case, so every refresh failure is RefreshFailedAndEnd, while load-more has both a failed
 * case and a failed-and-end case.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LoadRefreshResultState(val value: String) {
    RefreshFailedAndEnd("RefreshFailedAndEnd"),
    RefreshSuccessAndEnd("RefreshSuccessAndEnd"),
    RefreshSuccess("RefreshSuccess"),
    LoadMoreSuccessAndEnd("LoadMoreSuccessAndEnd"),
    LoadMoreSuccess("LoadMoreSuccess"),
    LoadMoreFailedAndEnd("LoadMoreFailedAndEnd"),
    LoadMoreFailed("LoadMoreFailed")
}
