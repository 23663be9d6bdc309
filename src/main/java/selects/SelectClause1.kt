/*
 * Marks clauses whose selection yields a value of type Q.
 */
package selects

public sealed interface SelectClause1<out Q> : SelectClause
