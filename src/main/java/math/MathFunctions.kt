/*
 * Provides sign, base-2 logarithm and NaN-rejecting rounding helpers, exposed to Java as static
 * methods through @JvmStatic.
 */
package math

import kotlin.math.ln
import kotlin.math.sign

open class MathFunctions : MathBase() {
    companion object {
        @JvmStatic
        fun sign(value: Int): Int = value.sign

        @JvmStatic
        fun sign(value: Long): Int = value.sign

        /**
         * The natural log is divided by LN2. For example, 8f gives ln 8 / ln 2 = 3.
         */
        @JvmStatic
        fun log2(value: Float): Float = (ln(value.toDouble()) / MathConstants.LN2).toFloat()

        @JvmStatic
        fun roundToInt(value: Double): Int {
            // Math.round would return 0 for NaN, so NaN input is rejected with
            // IllegalArgumentException instead.
            require(!value.isNaN()) { "Cannot round NaN value." }
            // Clamping happens before the long result is narrowed, so 3e9 gives Int.MAX_VALUE and
            // does not wrap.
            if (value > Int.MAX_VALUE) return Int.MAX_VALUE
            if (value < Int.MIN_VALUE) return Int.MIN_VALUE
            return Math.round(value).toInt()
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            require(!value.isNaN()) { "Cannot round NaN value." }
            // Math.round on a Float already returns an Int that is clamped to the Int range.
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            require(!value.isNaN()) { "Cannot round NaN value." }
            return Math.round(value)
        }

        @JvmStatic
        fun roundToLong(value: Float): Long = roundToLong(value.toDouble())
    }
}
