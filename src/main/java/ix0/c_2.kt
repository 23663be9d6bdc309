/*
 * Declares eleven parameter types and result R but no method at all.
 */
package ix0

import kotlin.Function

interface c_2<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> : Function<R> {
}
