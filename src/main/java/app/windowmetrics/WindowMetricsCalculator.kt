/*
 * Defines how WindowMetrics are computed for a Context and where the calculator in use is
 * obtained. The companion holds one shared DensityWindowMetricsCalculator and passes it through
 * transform on every getCalculator call. With the identity transform, every call returns that same
 * shared instance. The default method bodies throw, so any implementation must override both
 * methods.
 */
package app.windowmetrics

import android.content.Context
import kotlin.NotImplementedError

/**
 * Computes [WindowMetrics] for a [Context].
 */
interface WindowMetricsCalculator {

    companion object {
        /**
         * Decorator applied to the default calculator; identity by default.
         */
        private var transform: (WindowMetricsCalculator) -> WindowMetricsCalculator = { it }

        private val defaultCalculator: DensityWindowMetricsCalculator =
            DensityWindowMetricsCalculator()

        fun getCalculator(): WindowMetricsCalculator {
            // Applied on each call rather than cached, so a different transform takes effect on
            // the next lookup.
            return transform(defaultCalculator)
        }
    }

    /**
     * Computes the current window metrics for [context].
     */
    fun computeCurrentWindowMetrics(context: Context): WindowMetrics {
        // Throwing here forces implementers to supply their own computation.
        throw NotImplementedError("Must override computeCurrentWindowMetrics(context) and provide an implementation.")
    }

    /**
     * Computes the maximum window metrics for [context].
     */
    fun computeMaximumWindowMetrics(context: Context): WindowMetrics {
        throw NotImplementedError("Must override computeMaximumWindowMetrics(context) and provide an implementation.")
    }
}
