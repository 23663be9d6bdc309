/*
 * Six-argument interface whose method j must be named at call sites.
 */
package ix0

import kotlin.Function

interface t_2<P1, P2, P3, P4, P5, P6, R> : Function<R> {
  fun j(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6): R
}
