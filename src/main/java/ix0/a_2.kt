/*
 * Interface taking no arguments and returning R through invoke.
 */
package ix0

import ww0.i_2

interface a_2<R> : i_2<R> {
  operator fun invoke(): R
}
