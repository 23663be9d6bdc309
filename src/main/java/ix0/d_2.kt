/*
 * Twelve parameter types plus R, declaring no method of its own.
 */
package ix0

import kotlin.Function

interface d_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R>
  : Function<R> {
}
