/*
 * Builds the plain text by running PlainTextGeneratorVisitor inside the plainText builder, then
 * passes the built value to x1 with '\n'.
 */
@file:JvmName("PlainTextGeneratorVisitorKt")

package io.channel.desk.android.domain.model.ir.visitor

import b01.x1
import io.channel.desk.android.domain.model.ir.dsl.plainText as buildPlainText
import io.channel.desk.android.domain.model.ir.node.IrNode

fun IrNode.plainText(
    bulletChar: Char,
): String {
    return buildPlainText {
        accept(PlainTextGeneratorVisitor(this, bulletChar))
    }.x1('\n')
}
