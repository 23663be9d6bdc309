package util.graph

/**
 * Creates an update expression with this value as base and the given dependency [set].
 */
infix fun <B, D> B.calculatedBy(set: Set<D>) = ReferenceMapUpdateExpression(this, set)
