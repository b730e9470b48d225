/*
 * View contract that adds no methods beyond those of ContextView.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express

import com.zenlazo.yixiaoerguo.download.ContextView

interface MaterialExpressView:ContextView
