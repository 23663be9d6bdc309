/*
 * Builds the plain text by running PlainTextGeneratorVisitor inside the plainText builder, then
 * trims the line feeds at its end.
 */
@file:JvmName("PlainTextGeneratorVisitorKt")

package io.channel.desk.android.domain.model.ir.visitor

import io.channel.desk.android.domain.model.ir.dsl.plainText as buildPlainText
import io.channel.desk.android.domain.model.ir.node.IrNode

fun IrNode.plainText(
    bulletChar: Char,
): String {
    return buildPlainText {
        accept(PlainTextGeneratorVisitor(this, bulletChar))
    }.trimEnd('\n')
}
