/*
 * Layout helpers shared by the text-building scopes: a paragraph stands on lines of its own, and a
 * bullet is a paragraph that starts with its bullet character.
 */
@file:JvmName("BaseScopeKt")

package io.channel.desk.android.domain.model.ir.dsl

/**
 * Starts a new line unless the text is empty or already ends with one.
 */
fun BaseScope.appendLineFeedIfNotAtStartOfLine() {
    if (length > 0 && peek(length - 1) != '\n') append("\n")
}

inline fun <S : BaseScope> S.paragraph(block: S.() -> Unit) {
    appendLineFeedIfNotAtStartOfLine()
    block()
    appendLineFeedIfNotAtStartOfLine()
}

@JvmName("paragraphIn")
inline fun <S : BaseScope> paragraph(scope: S, block: S.() -> Unit) = scope.paragraph(block)

inline fun <S : BaseScope> bullet(scope: S, bulletChar: Char, block: S.() -> Unit) = scope.paragraph {
    append("$bulletChar ")
    block()
}

inline fun plainText(block: PlainTextScope.() -> Unit): String = PlainTextScope().apply(block).toString()
