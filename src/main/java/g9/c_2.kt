/*
 * Declares a listener whose methods all have empty default bodies, so an implementation overrides
 * only the events it cares about. The four overrides fill in r9.i_2.b_2 with no-ops. A c_3 gives
 * one listener for each request.
 */
package g9

import android.graphics.Bitmap
import l9.g_2
import r9.f_2
import r9.m_2
import r9.q_2

interface c_2 : r9.i_2.b_2 {

    override fun a(request: r9.i_2) {}

    override fun b(request: r9.i_2, result: f_2) {}

    override fun c(request: r9.i_2, result: q_2) {}

    override fun d(request: r9.i_2) {}

    fun e(request: r9.i_2, input: Any) {}

    fun f(request: r9.i_2, decoder: j9.h_2, options: m_2, result: j9.f_2) {}

    fun g(request: r9.i_2, decoder: j9.h_2, options: m_2) {}

    fun h(request: r9.i_2, input: Bitmap) {}

    fun i(request: r9.i_2, input: Any) {}

    fun j(request: r9.i_2, fetcher: l9.h_2, options: m_2, result: g_2) {}

    fun k(request: r9.i_2, transition: v9.c_2) {}

    fun l(request: r9.i_2) {}

    fun m(request: r9.i_2, fetcher: l9.h_2, options: m_2) {}

    fun n(request: r9.i_2, transition: v9.c_2) {}

    fun o(request: r9.i_2, output: String) {}

    fun p(request: r9.i_2, size: s9.i_2) {}

    fun q(request: r9.i_2, output: Any) {}

    fun r(request: r9.i_2, output: Bitmap) {}


    fun interface c_3 {
        fun a(request: r9.i_2): c_2

        companion object {
            /**
             * The default factory ignores the request and returns the same shared no-op listener
             * every time.
             */
            @JvmField val b: c_3 = c_3 { c_2.b }
        }
    }

    companion object {
        /**
         * It holds no state, so one instance can serve every request.
         */
        @JvmField val b: c_2 = object : c_2 {}
    }
}
