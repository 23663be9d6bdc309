/*
 * Scales a percentage to a ratio, so 25f becomes 0.25.
 */
package support

/**
 * Converts a percentage value to a ratio by dividing it by 100.
 *
 * @param percent Percentage value
 * @return Ratio value
 */
internal fun percentToRatio(percent: Float): Double {
    return percent.toDouble() / 100.0
}
