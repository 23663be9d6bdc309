/*
 * Five-argument interface whose w is not an operator, so callers must name it.
 */
package ix0

import kotlin.Function

interface s_2<P1, P2, P3, P4, P5, R> : Function<R> {
  fun w(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5): R
}
