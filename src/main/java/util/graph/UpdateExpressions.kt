/*
 * Builds the update expression that DependencyGraph.update takes: a base with the keys it now
 * depends on.
 */
package util.graph

fun <B, D> createUpdateExpression(base: B, dependencies: Collection<D>): ReferenceMapUpdateExpression<B, D> =
    ReferenceMapUpdateExpression(base, dependencies.toSet())
