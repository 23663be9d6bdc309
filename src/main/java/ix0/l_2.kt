/*
 * One-argument interface whose invoke operator allows plain call syntax on instances.
 */
package ix0

import kotlin.Function

interface l_2<P1, R> : Function<R> {
  operator fun invoke(arg1: P1): R
}
