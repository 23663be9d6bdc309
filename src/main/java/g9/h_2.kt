/*
 * Declares h_2 and a_2, a builder that collects its dependencies and creates one in d. Each setter
 * returns the builder so calls can be chained. Anything left unset gets a default when d runs.
 * Three dependencies are held as Lazy, so their initializers run only when read.
 */
package g9

import android.content.Context
import okhttp3.Call
import okhttp3.OkHttpClient
import coil.request.Disposable
import coil.util.ImageLoaderOptions
import coil.util.SingletonDiskCache

interface h_2 {

    fun c(): coil.request.DefaultRequestOptions

    val components: coil.ComponentRegistry

    fun a(): coil.disk.DiskCache

    fun e(): coil.memory.MemoryCache

    fun b(request: coil.request.ImageRequest): Disposable


    suspend fun d(request: coil.request.ImageRequest): coil.request.ImageResult

    class a_2(context: Context) {

        /**
         * Only the application context is stored, so a shorter-lived context passed in is not
         * kept.
         */
        private val a = context.applicationContext
        private var b: coil.request.DefaultRequestOptions = coil.request.DefaultRequestOptions()
        private var c: Lazy<coil.memory.MemoryCache>? = null
        private var d: Lazy<coil.disk.DiskCache>? = null
        private var e: Lazy<Call.Factory>? = null
        private var f: c_2.c_3? = null
        private var g: coil.ComponentRegistry? = null
        private var h: ImageLoaderOptions = ImageLoaderOptions()

        fun d(): h_2 {
            return coil.RealImageLoader(
                a,
                b,
                c ?: lazy { coil.memory.MemoryCache.Builder(a).a() },
                d ?: lazy { SingletonDiskCache.get(a) },
                e ?: lazy { OkHttpClient() },
                f ?: c_2.c_3.b,
                g ?: coil.ComponentRegistry(),
                h,
                null,
            )
        }

        fun h(callFactory: Call.Factory): a_2 = apply {
            this.e = lazyOf(callFactory)
        }

        fun i(components: coil.ComponentRegistry): a_2 = apply {
            this.g = components
        }


        fun j(initializer: () -> coil.disk.DiskCache): a_2 = apply {
            this.d = lazy(initializer)
        }

        fun k(initializer: () -> coil.memory.MemoryCache): a_2 = apply {
            this.c = lazy(initializer)
        }

        /**
         * This delegates to h, which wraps the client in an already-initialized Lazy.
         */
        fun l(okHttpClient: OkHttpClient): a_2 = h(okHttpClient)
    }
}
