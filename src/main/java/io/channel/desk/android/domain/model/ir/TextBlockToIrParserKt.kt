/*
 * Exposes parse-tree-to-IR conversion as an extension on the grammar's root block context,
 * delegating to TextBlockToIrParser.
 */
@file:JvmName("TextBlockToIrParserKt")

package io.channel.desk.android.domain.model.ir

import io.channel.desk.android.domain.model.antlr.TextBlockParser
import io.channel.desk.android.domain.model.ir.node.IrNode

fun TextBlockParser.BlockContext.blockContextToIr(): IrNode = TextBlockToIrParser.toIr(this)
