/*
 * Subclasses a over String lines and forwards every constructor unchanged. f builds each
 * LineNoteView with LineNoteView.j.a from the context, the line text, isFirst and two values read
 * through k().
 */
package io.github.melrito.codeview.h

import android.content.Context

import io.github.melrito.codeview.j.a
import io.github.melrito.codeview.views.LineNoteView

/**
 * Adapter for displays code line with note.
 */
open class c : a<String> {

    constructor(context: Context) : super(context)

    constructor(context: Context, code: String) : super(context, code)

    constructor(context: Context, options: d) : super(context, options)


    /**
     * The last two arguments are read again through k().u() on each call.
     */
    override fun f(
        context: Context,
        entity: String,
        isFirst: Boolean
    ): LineNoteView = LineNoteView.j
        .a(
            context, entity, isFirst,
            k().u().i().a(),
            k().u().j().a()
        )
}
