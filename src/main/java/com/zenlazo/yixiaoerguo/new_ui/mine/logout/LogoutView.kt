/*
 * View contract the logout presenter calls once logout succeeds.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.logout

import com.zenlazo.yixiaoerguo.download.ContextView

interface LogoutView :ContextView {
    fun onLogoutSuccess()
}
