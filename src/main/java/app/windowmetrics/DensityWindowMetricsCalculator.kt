/*
 * Default calculator that hands both computations to the instance returned by o_2.a.a(), passing
 * along the context and the density helper. Current metrics go through b and maximum metrics
 * through a. The helper defaults to j_2.a.a() but can be supplied through the constructor.
 */
package app.windowmetrics

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import androidx.window.layout.util.DensityCompatHelper
import androidx.window.layout.util.WindowMetricsCompatHelper

/**
 * Default [WindowMetricsCalculator]; delegates to the platform helper together with a density helper.
 */
class DensityWindowMetricsCalculator(
    private val densityCompatHelper: DensityCompatHelper = DensityCompatHelper.getInstance()
) : WindowMetricsCalculator {
    /**
     * Eight values taken from WindowInsetsCompat.Type, kept in construction order.
     */
    private val supportedWindowTypes = arrayListOf(
        WindowInsetsCompat.Type.h(),
        WindowInsetsCompat.Type.g(),
        WindowInsetsCompat.Type.b(),
        WindowInsetsCompat.Type.ime(),
        WindowInsetsCompat.Type.j(),
        WindowInsetsCompat.Type.f(),
        WindowInsetsCompat.Type.k(),
        WindowInsetsCompat.Type.c()
    )

    override fun computeCurrentWindowMetrics(context: Context): WindowMetrics {
        return WindowMetricsCompatHelper.getInstance().currentWindowMetrics(context, densityCompatHelper)
    }

    override fun computeMaximumWindowMetrics(context: Context): WindowMetrics {
        return WindowMetricsCompatHelper.getInstance().maximumWindowMetrics(context, densityCompatHelper)
    }
}
