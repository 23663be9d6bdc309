/*
 * Keeps only the inline nodes of a list, in order.
 */
@file:JvmName("IrNodeKt")

package io.channel.desk.android.domain.model.ir.node

@JvmName("filterInlineOf")
fun filterInline(nodes: Iterable<IrNode>): Sequence<IrInline> = nodes.asSequence().filterIsInstance<IrInline>()

fun Iterable<IrNode>.filterInline(): Sequence<IrInline> = filterInline(this)
