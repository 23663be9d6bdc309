/*
 * Adds span placement to BaseScope, so callers can style ranges of the text being built.
 */
package app.richtext

import io.channel.desk.android.domain.model.ir.dsl.BaseScope

interface SpanScope : BaseScope {

    /**
     * Applies [what] to the range [start]..[end] with the given span [flags].
     */
    fun setSpan(what: Any, start: Int, end: Int, flags: Int)
}
