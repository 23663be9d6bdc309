/*
 * One-argument interface whose invoke operator allows plain call syntax on instances.
 */
package ix0

import ww0.i_2

interface l_2<P1, R> : i_2<R> {
  operator fun invoke(arg1: P1): R
}
