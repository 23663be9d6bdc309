/*
 * Three-argument interface returning R, invoked with ordinary function-call syntax.
 */
package ix0

import kotlin.Function

interface q_2<P1, P2, P3, R> : Function<R> {
  operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
