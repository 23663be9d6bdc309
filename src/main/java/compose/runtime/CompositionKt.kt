package compose.runtime

/** Creates a [Composition] for [applier] with [parent] as its parent context. */
public fun Composition(applier: Applier<*>, parent: CompositionContext): Composition =
    CompositionImpl(parent, applier)
