/*
 * Declares h_2 and a_2, a builder that collects its dependencies and creates one in d. Each setter
 * returns the builder so calls can be chained. Anything left unset gets a default when d runs.
 * Three dependencies are held as Lazy, so their initializers run only when read.
 */
package g9

import android.content.Context
import okhttp3.Call
import okhttp3.OkHttpClient
import r9.e_2
import w9.t_2
import w9.w_2

interface h_2 {

    fun c(): r9.c_2

    val components: b_2

    fun a(): k9.a_2

    fun e(): p9.c_2

    fun b(request: r9.i_2): e_2


    suspend fun d(request: r9.i_2): r9.j_2

    class a_2(context: Context) {

        /**
         * Only the application context is stored, so a shorter-lived context passed in is not
         * kept.
         */
        private val a = context.applicationContext
        private var b: r9.c_2 = w9.k_2.b()
        private var c: Lazy<p9.c_2>? = null
        private var d: Lazy<k9.a_2>? = null
        private var e: Lazy<Call.Factory>? = null
        private var f: c_2.c_3? = null
        private var g: b_2? = null
        private var h: t_2 = t_2()

        fun d(): h_2 {
            return k_2(
                a,
                b,
                c ?: lazy { p9.c_2.a_2(a).a() },
                d ?: lazy { w_2.a.a(a) },
                e ?: lazy { OkHttpClient() },
                f ?: c_2.c_3.b,
                g ?: b_2(),
                h,
                null,
            )
        }

        fun h(callFactory: Call.Factory): a_2 = apply {
            this.e = lazyOf(callFactory)
        }

        fun i(components: b_2): a_2 = apply {
            this.g = components
        }


        fun j(initializer: () -> k9.a_2): a_2 = apply {
            this.d = lazy(initializer)
        }

        fun k(initializer: () -> p9.c_2): a_2 = apply {
            this.c = lazy(initializer)
        }

        /**
         * This delegates to h, which wraps the client in an already-initialized Lazy.
         */
        fun l(okHttpClient: OkHttpClient): a_2 = h(okHttpClient)
    }
}
