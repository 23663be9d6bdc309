/*
 * Precomputes ln 2 and roots of EPSILON, which is the gap between 1.0 and the next double.
 */
package math

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

internal object MathConstants {
    val LN2 = ln(2.0)
    val EPSILON = 1.0.ulp
    val SQRT_EPSILON = sqrt(EPSILON)
    val FOURTH_ROOT_EPSILON = sqrt(SQRT_EPSILON)
    val INV_SQRT_EPSILON = 1.0 / SQRT_EPSILON
    val INV_FOURTH_ROOT_EPSILON = 1.0 / FOURTH_ROOT_EPSILON
}
