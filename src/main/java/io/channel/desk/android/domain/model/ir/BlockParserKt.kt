/*
 * Converts lists of Block values, or a raw string, into an IR tree wrapped in one IrBlock. Text
 * blocks are parsed with the ANTLR TextBlock grammar, bullet blocks are converted recursively and
 * code blocks are kept verbatim. The fallback variants catch failures per block, so one bad block
 * becomes plain text instead of failing the whole list. The parallel variant spreads the same
 * per-block work over a Java parallel stream.
 */
@file:JvmName("BlockParserKt")

package io.channel.desk.android.domain.model.ir

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.antlr.TextBlockLexer
import io.channel.desk.android.domain.model.antlr.TextBlockParser
import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrBulletEntry
import io.channel.desk.android.domain.model.ir.node.IrBullets
import io.channel.desk.android.domain.model.ir.node.IrCodeBlock
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.filterInline
import org.antlr.v4.runtime.CharStreams
import org.antlr.v4.runtime.CommonTokenStream
import java.util.stream.Collectors

/**
 * Returns null for a null block or an unknown type, and callers' mapNotNull drops those. A failed
 * text parse returns the raw value as IrText, and a missing value gives empty text.
 */
private fun blockToIr(block: Block?): IrNode? {
    if (block == null) {
        return null
    }
    // For bullets, only children that convert to IrBlock are kept. Each one becomes an entry of
    // its inline nodes, and other children are dropped.
    return when(block.type) {
        "text" -> block.value?.let {
            val lexer = TextBlockLexer(CharStreams.fromString(it))
            val parser = TextBlockParser(CommonTokenStream(lexer))
            parser.buildParseTree = true
            try {
                parser.block().blockContextToIr()
            } catch (t: Throwable) {
                IrText(it)
            }
        } ?: IrText("")
        "bullets" -> block.blocks?.mapNotNull{ blockToIr(it) as? IrBlock }
            ?.map { IrBulletEntry(filterInline(it.nodes).toList()) }
            ?.let { IrBullets(it) } ?: IrBullets(listOf())
        "code" -> IrCodeBlock(block.value ?: "")
        else -> null
    }
}

/**
 * Catches anything blockToIr throws outside the guarded text parse, such as during bullet
 * conversion. It prints the error and falls back to the block's raw value as text.
 */
private fun blockWithFallback(block: Block) = runCatching {
    blockToIr(block)
}.getOrElse {
    it.printStackTrace()
    IrText(block.value ?: "")
}

fun List<Block>.toIr(): IrNode = mapNotNull {
    blockToIr(it)
}.let { IrBlock(it) }

fun List<Block>.toIrWithFallback(): IrNode = mapNotNull {
    blockWithFallback(it)
}.let { IrBlock(it) }

/**
 * Lists of zero or one block skip the stream. collect keeps the list's order, and filterNotNull
 * drops nulls as mapNotNull does on the sequential path.
 */
fun List<Block>.toIrWithFallbackParallel(): IrNode =
    if (this.size <= 1) this.toIrWithFallback() else this.parallelStream()
    .map { blockWithFallback(it) }
    .collect(Collectors.toList())
    .filterNotNull()
    .let { IrBlock(it) }

/**
 * Unlike the text branch of blockToIr, this throws parse errors on to the caller.
 */
fun String.toIr(): IrNode {
    val lexer = TextBlockLexer(CharStreams.fromString(this))
    val parser = TextBlockParser(CommonTokenStream(lexer))
    parser.buildParseTree = true
    return parser.block().blockContextToIr()
}
