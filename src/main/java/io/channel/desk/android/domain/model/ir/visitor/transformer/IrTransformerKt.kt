/*
 * Holds two ordered transformer lists. The span list adds bullet merging first and styled
 * line-break handling last, and the object singletons in both lists are shared instances.
 */
@file:JvmName("IrTransformerKt")

package io.channel.desk.android.domain.model.ir.visitor.transformer

val transformers: List<IrTransformer> = listOf(
    MergeNestedBoldTransformer(false),
    PruneEmptyNodeTransformer(),
    MergeUrlTransformer,
    UrlDecodingTransformer(),
    MergeTextTransformer,
)

val spanToIrTransformers: List<IrTransformer> = listOf(
    MergeBulletsTransformer,
    MergeNestedBoldTransformer(false),
    PruneEmptyNodeTransformer(),
    MergeUrlTransformer,
    UrlDecodingTransformer(),
    MergeTextTransformer,
    LastStyledNewLineTransformer(false, 0, 0)
)
