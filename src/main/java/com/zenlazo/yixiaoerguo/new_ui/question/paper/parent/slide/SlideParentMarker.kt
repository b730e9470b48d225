/*
 * Context-providing view type used to parameterize the slide answer presenter.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide

import com.zenlazo.yixiaoerguo.download.ContextView

interface SlideParentMarker : ContextView
