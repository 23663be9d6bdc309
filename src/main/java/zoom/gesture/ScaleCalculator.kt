/*
 * Computes the min, medium and max scale for content inside a container. calculateScaleFactors
 * derives the min scale itself from the base and initial scales. It passes that min scale, along
 * with the sizes and content scale, to the abstract calculateFallbackScaleFactors and keeps only
 * the medium and max of that result. ScaleFactors carries the three values and compares them by
 * value.
 */
package zoom.gesture

import androidx.compose.ui.unit.IntSize
import channel.diff.FloatUtils
import io.channel.desk.android.domain.model.format
import androidx.compose.ui.layout.ContentScale

/**
 * Calculates min, medium and max scale from the container, content and original content sizes and the content scale.
 */
interface ScaleCalculator {
    /**
     * Derives the min scale from [baseScale] and [initialScale]; medium and max scale are taken from
     * [calculateFallbackScaleFactors].
     *
     * @param containerSize The size of the container.
     * @param contentSize The size of the content.
     * @param contentOriginSize The original size of the content.
     * @param contentScale The content scale used to fit the content into the container.
     * @param baseScale The base scale the min scale is derived from.
     * @param initialScale The initial scale.
     */
    fun calculateScaleFactors(
        containerSize: IntSize,
        contentSize: IntSize,
        contentOriginSize: IntSize,
        contentScale: ContentScale,
        baseScale: Float,
        initialScale: Float,
    ): ScaleFactors {
        // FloatUtils.combine decides how the two scales merge, and its result becomes the min
        // scale of the returned factors.
        val minScale = FloatUtils.combine(baseScale, initialScale)
        // The fallback receives the derived min scale rather than baseScale, so baseScale reaches
        // it only through combine.
        val fallbackFactors =
            calculateFallbackScaleFactors(
                containerSize,
                contentSize,
                contentOriginSize,
                contentScale,
                minScale,
                initialScale,
            )
        // The fallback's own minScale is discarded, so whatever an implementation puts there never
        // reaches callers of this method.
        return ScaleFactors(minScale, fallbackFactors.mediumScale, fallbackFactors.maxScale)
    }

    /**
     * @param containerSize The size of the container.
     * @param contentSize The size of the content.
     * @param contentOriginSize The original size of the content.
     * @param contentScale The content scale used to fit the content into the container.
     * @param minScale The minimum scale.
     * @param initialScale The initial scale.
     */
    @Deprecated("")
    fun calculateFallbackScaleFactors(
        containerSize: IntSize,
        contentSize: IntSize,
        contentOriginSize: IntSize,
        contentScale: ContentScale,
        minScale: Float,
        initialScale: Float,
    ): ScaleFactors

    class ScaleFactors(
        val minScale: Float,
        val mediumScale: Float,
        val maxScale: Float,
    ) {
        /**
         * Folds the three float hashes with factor 31 in min, medium, max order, the same fields
         * equals compares.
         */
        override fun hashCode(): Int = ((minScale.hashCode() * 31) + mediumScale.hashCode()) * 31 + maxScale.hashCode()

        /**
         * Uses compareTo instead of ==, so NaN matches NaN and 0f does not match -0f, keeping
         * equality consistent with the float hash codes.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ScaleFactors -> false
            else ->
                minScale.compareTo(other.minScale) == 0 &&
                    mediumScale.compareTo(other.mediumScale) == 0 &&
                    maxScale.compareTo(other.maxScale) == 0
        }

        /**
         * Labels the instance Result and passes each value through format(2).
         */
        override fun toString(): String = "Result(minScale=${minScale.format(2)}, mediumScale=${mediumScale.format(2)}, maxScale=${maxScale.format(2)})"
    }

    companion object {
        val defaultScale = FillContainer()
        val zeroScale = FillBounds()
    }
}
