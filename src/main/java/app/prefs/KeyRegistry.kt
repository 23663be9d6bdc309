package app.prefs

/**
 * Shared, insertion-ordered set of preference keys.
 */
val keys: MutableSet<String> = mutableSetOf()
