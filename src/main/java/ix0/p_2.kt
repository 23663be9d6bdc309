/*
 * Two-argument interface whose invoke operator lets instances be called like functions.
 */
package ix0

import ww0.i_2

interface p_2<P1, P2, R> : i_2<R> {
  operator fun invoke(arg1: P1, arg2: P2): R
}
