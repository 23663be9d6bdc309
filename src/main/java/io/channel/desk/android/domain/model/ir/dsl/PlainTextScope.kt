/*
 * A BaseScope that builds plain text.
 */
package io.channel.desk.android.domain.model.ir.dsl

class PlainTextScope : BaseScope {
    /**
     * Holds all appended text; paragraph and bullet read its last character through length and
     * peek to decide on line feeds.
     */
    private val builder = StringBuilder()

    override val length: Int
        get() = builder.length

    /**
     * The index must be below length; appendLineFeedIfNotAtStartOfLine peeks at length - 1 only
     * after checking that length is above zero.
     */
    override fun peek(index: Int): Char = builder[index]

    override fun append(value: CharSequence) {
        builder.append(value)
    }

    /**
     * plainText returns this string once its block has run.
     */
    override fun toString(): String = builder.toString()
}
