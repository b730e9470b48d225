/*
 * Order screen's view contract; adds nothing beyond ContextView.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order

import com.zenlazo.yixiaoerguo.download.ContextView

interface MyOrderView : ContextView
