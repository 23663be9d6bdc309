/*
 * Declares a listener whose methods all have empty default bodies, so an implementation overrides
 * only the events it cares about. The four overrides fill in ImageRequest.Listener with no-ops. A c_3 gives
 * one listener for each request.
 */
package g9

import android.graphics.Bitmap
import coil.fetch.FetchResult
import coil.request.ErrorResult
import coil.request.Options
import coil.request.SuccessResult

interface c_2 : coil.request.ImageRequest.Listener {

    override fun onStart(request: coil.request.ImageRequest) {}

    override fun onError(request: coil.request.ImageRequest, result: ErrorResult) {}

    override fun onSuccess(request: coil.request.ImageRequest, result: SuccessResult) {}

    override fun onCancel(request: coil.request.ImageRequest) {}

    fun e(request: coil.request.ImageRequest, input: Any) {}

    fun f(request: coil.request.ImageRequest, decoder: coil.decode.Decoder, options: Options, result: coil.decode.DecodeResult) {}

    fun g(request: coil.request.ImageRequest, decoder: coil.decode.Decoder, options: Options) {}

    fun h(request: coil.request.ImageRequest, input: Bitmap) {}

    fun i(request: coil.request.ImageRequest, input: Any) {}

    fun j(request: coil.request.ImageRequest, fetcher: coil.fetch.Fetcher, options: Options, result: FetchResult) {}

    fun k(request: coil.request.ImageRequest, transition: coil.transition.Transition) {}

    fun l(request: coil.request.ImageRequest) {}

    fun m(request: coil.request.ImageRequest, fetcher: coil.fetch.Fetcher, options: Options) {}

    fun n(request: coil.request.ImageRequest, transition: coil.transition.Transition) {}

    fun o(request: coil.request.ImageRequest, output: String) {}

    fun p(request: coil.request.ImageRequest, size: coil.size.Size) {}

    fun q(request: coil.request.ImageRequest, output: Any) {}

    fun r(request: coil.request.ImageRequest, output: Bitmap) {}


    fun interface c_3 {
        fun a(request: coil.request.ImageRequest): c_2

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
