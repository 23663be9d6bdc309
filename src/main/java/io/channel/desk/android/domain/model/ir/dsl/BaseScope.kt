/*
 * The text a DSL builds: what is written so far and how to add to it.
 */
package io.channel.desk.android.domain.model.ir.dsl

interface BaseScope {
    val length: Int

    fun peek(index: Int): Char

    fun append(value: CharSequence)
}
