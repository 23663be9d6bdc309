/*
 * Marks clauses whose selection carries no value, as onClause takes.
 */
package selects

public sealed interface SelectClause0 : SelectClause {
}
