/*
 * Stores edges between bases and their dependencies in both directions; update diffs a base's new
 * dependency set against its recorded one and patches the reverse index, so getDependents stays
 * consistent.
 */
package util.graph

/**
 * Keeps the edges between bases and the dependencies they depend on, indexed in both
 * directions.
 *
 * Thread safety should be ensured by the caller.
 */
class DependencyGraph<B, D> {
    /**
     * Reverse index; sets emptied by removals stay in the map.
     */
    private val dependents = HashMap<D, HashSet<B>>()
    private val dependencies = HashMap<B, HashSet<D>>()

    fun getDependents(dependency: D): Set<B> {
        return dependents[dependency] ?: emptySet()
    }

    /**
     * Replaces the dependency with the given set. New entries will introduce new
     * graph edges while missing items will remove the corresponding graph edge.
     */
    fun update(expression: ReferenceMapUpdateExpression<B, D>) = with(expression) {
        val base = base
        // Holds the set recorded by the previous update for this base, or empty on its first
        // update.
        val newDependencies = this@DependencyGraph.dependencies[base] ?: emptySet()
        // Example: recorded {a, b} and new {b, c} give removed {a} and added {c}; b's edge is left
        // untouched.
        val removedDependencies = newDependencies - expression.dependencies
        val addedDependencies = expression.dependencies - newDependencies

        removedDependencies.forEach { dependency ->
            dependents[dependency]?.remove(base)
        }

        addedDependencies.forEach { dependency ->
            val dependentSet = dependents.getOrPut(dependency) { hashSetOf() }
                .also { it.add(base) }
            dependents[dependency] = dependentSet
        }

        // Stores a fresh copy, so later changes to the caller's set don't alter the graph.
        this@DependencyGraph.dependencies[base] = expression.dependencies.toHashSet()
    }
}
