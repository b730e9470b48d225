/*
 * Callbacks the page presenter uses to deliver a loaded page or a load failure.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.page

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity

interface PageConfigView : ContextView {

    fun showEntity(responseEntity: ComponentEntity)

    fun showLoadError()

}
