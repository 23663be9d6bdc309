/*
 * Interface taking no arguments and returning R through invoke.
 */
package ix0

import kotlin.Function

interface a_2<R> : Function<R> {
  operator fun invoke(): R
}
