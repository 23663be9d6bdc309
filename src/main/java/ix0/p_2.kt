/*
 * Two-argument interface whose invoke operator lets instances be called like functions.
 */
package ix0

import kotlin.Function

interface p_2<P1, P2, R> : Function<R> {
  operator fun invoke(arg1: P1, arg2: P2): R
}
