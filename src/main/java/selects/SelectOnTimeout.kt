package selects

/**
 * Clause that selects the given [block] after a specified timeout
 * passes.
 * @param timeMillis timeout time in milliseconds.
 */
public fun <R> SelectBuilder<R>.onTimeout(timeMillis: Long, block: suspend () -> R) =
    onClause(TimeoutClause(timeMillis).asClause(), block)
