/*
 * Default calculator that hands both computations to the instance returned by o_2.a.a(), passing
 * along the context and the density helper. Current metrics go through b and maximum metrics
 * through a. The helper defaults to j_2.a.a() but can be supplied through the constructor.
 */
package app.windowmetrics

import android.content.Context
import androidx.core.view.WindowInsetsCompat
import t8.j_2
import t8.o_2

/**
 * Default [WindowMetricsCalculator]; delegates to the platform helper together with a density helper.
 */
class DensityWindowMetricsCalculator(
    private val densityCompatHelper: j_2 = j_2.a.a()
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
        return o_2.a.a().b(context, densityCompatHelper)
    }

    override fun computeMaximumWindowMetrics(context: Context): WindowMetrics {
        return o_2.a.a().a(context, densityCompatHelper)
    }
}
