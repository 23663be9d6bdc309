/*
 * Wraps an integer solver value, with three presets: 0, 4 and 8.
 */
package constraint.dsl

class SolverPriority(val solverValue: Int) {
    companion object {
        val Low = SolverPriority(0)
        val Medium = SolverPriority(4)
        val High = SolverPriority(8)
    }
}
