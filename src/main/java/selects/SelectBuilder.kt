/*
 * Declares how select bodies attach blocks to clauses that yield no value and to clauses that
 * yield one.
 */
package selects

public interface SelectBuilder<in R> {
    public fun onClause(clause: SelectClause0, block: suspend () -> R)
    public fun <Q> onValueClause(clause: SelectClause1<Q>, block: suspend (Q) -> R)
}
