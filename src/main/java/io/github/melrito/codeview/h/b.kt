/*
 * Subclasses a with views.a entities and passes each constructor straight to it. f builds each
 * line's view with LineDiffView.l.a from the context and entity.
 */
package io.github.melrito.codeview.h

import android.content.Context

import io.github.melrito.codeview.views.LineDiffView

/**
 * Adapter for displays line with diff content.
 */
open class b : a<io.github.melrito.codeview.views.a> {

    constructor(context: Context) : super(context)

    constructor(context: Context, code: String) : super(context, code)

    constructor(context: Context, options: d) : super(context, options)

    /**
     * isFirst is not passed on.
     */
    override fun f(context: Context, entity: io.github.melrito.codeview.views.a, isFirst: Boolean): LineDiffView = LineDiffView.l
        .a(context, entity)
}
