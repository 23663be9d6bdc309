package util.graph

/**
 * Pairs a [base] with the set of [dependencies] it depends on.
 */
data class ReferenceMapUpdateExpression<B, D>(
    val base: B,
    val dependencies: Set<D>
)
