/*
 * Seven-argument interface whose l must be called by name, since it isn't invoke.
 */
package ix0

import kotlin.Function

interface u_2<P1, P2, P3, P4, P5, P6, P7, R> : Function<R> {
  fun l(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5, arg6: P6, arg7: P7): R
}
