/*
 * Static factories that build n_2 through a chain of overloads. Each overload fills in one more
 * default and calls the next, ending in the eight-argument constructor. The defaults are a new e_2
 * for load control, null for the drm session manager, e0_2.y() for the looper, a new qn0.a_2.a_3,
 * and the shared instance from a().
 */
package com.dordavel.com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

import pn0.e_2;

import xo0.e0_2;

public final class c_2 {

    /**
     * Created lazily by a() and reused by every factory call that does not pass its own.
     */
    private static wo0.c_2 a;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    private static synchronized wo0.c_2 a() {
        if (a == null) {
            a = new wo0.i_2.b_2().a();
        }
        return a;
    }

    public static n_2 b(
            Context context,
            pn0.o_2 renderersFactory,
            to0.h_2 trackSelector) {
        return c(context, renderersFactory, trackSelector, new e_2());
    }

    public static n_2 c(
            Context context,
            pn0.o_2 renderersFactory,
            to0.h_2 trackSelector,
            pn0.j_2 loadControl) {
        // Passes null for the drm session manager argument.
        return d(
                context, renderersFactory, trackSelector, loadControl, null, e0_2.y());
    }

    public static n_2 d(
            Context context,
            pn0.o_2 renderersFactory,
            to0.h_2 trackSelector,
            pn0.j_2 loadControl,
            tn0.b_2<tn0.d_2> drmSessionManager,
            Looper looper) {
        return e(context, renderersFactory, trackSelector, loadControl,
                drmSessionManager, new qn0.a_2.a_3(), looper);
    }

    public static n_2 e(
            Context context,
            pn0.o_2 renderersFactory,
            to0.h_2 trackSelector,
            pn0.j_2 loadControl,
            tn0.b_2<tn0.d_2> drmSessionManager,
            qn0.a_2.a_3 analyticsCollector,
            Looper looper) {
        return f(context, renderersFactory, trackSelector, loadControl,
                drmSessionManager, a(), analyticsCollector, looper);
    }

    public static n_2 f(
            Context context,
            pn0.o_2 renderersFactory,
            to0.h_2 trackSelector,
            pn0.j_2 loadControl,
            tn0.b_2<tn0.d_2> drmSessionManager,
            wo0.c_2 bandwidthMeter,
            qn0.a_2.a_3 analyticsCollector,
            Looper looper) {
        return new n_2(context,
                renderersFactory,
                trackSelector,
                loadControl,
                drmSessionManager,
                bandwidthMeter,
                analyticsCollector,
                looper);
    }
}
