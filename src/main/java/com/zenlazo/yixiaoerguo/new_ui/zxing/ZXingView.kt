/*
 * Scan screen view contract that adds nothing to ContextView.
 */
package com.zenlazo.yixiaoerguo.new_ui.zxing

import com.zenlazo.yixiaoerguo.download.ContextView

interface ZXingView : ContextView
