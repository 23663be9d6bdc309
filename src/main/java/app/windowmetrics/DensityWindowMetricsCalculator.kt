/*
 * Default calculator that hands both computations to the instance returned by o_2.a.a(), passing
 * along the context and the density helper. Current metrics go through b and maximum metrics
 * through a. The helper defaults to j_2.a.a() but can be supplied through the constructor.
 */
package app.windowmetrics

import android.content.Context
import c6.h2_2
import t8.j_2
import t8.o_2

/**
 * Default [WindowMetricsCalculator]; delegates to the platform helper together with a density helper.
 */
class DensityWindowMetricsCalculator(
    private val densityCompatHelper: j_2 = j_2.a.a()
) : WindowMetricsCalculator {
    /**
     * Eight values taken from h2_2.o_2, kept in construction order.
     */
    private val supportedWindowTypes = arrayListOf(
        h2_2.o_2.h(),
        h2_2.o_2.g(),
        h2_2.o_2.b(),
        h2_2.o_2.d(),
        h2_2.o_2.j(),
        h2_2.o_2.f(),
        h2_2.o_2.k(),
        h2_2.o_2.c()
    )

    override fun computeCurrentWindowMetrics(context: Context): WindowMetrics {
        return o_2.a.a().b(context, densityCompatHelper)
    }

    override fun computeMaximumWindowMetrics(context: Context): WindowMetrics {
        return o_2.a.a().a(context, densityCompatHelper)
    }
}
