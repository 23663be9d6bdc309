/*
 * Escapes text for the TextBlock markup: the characters that the parser reads as markup become the
 * entities that TextBlockToIrParser turns back into them.
 */
@file:JvmName("EscapeKt")

package io.channel.desk.android.domain.model.ir

fun String.escape(): String = this
    .replace("&", "&amp;")
    .replace("<", "&lt;")
    .replace(">", "&gt;")
    .replace("\"", "&quot;")
    .replace("$", "&dollar;")

@JvmName("escapeText")
fun escape(text: String): String = text.escape()
