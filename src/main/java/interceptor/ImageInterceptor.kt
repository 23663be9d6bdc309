/*
 * Defines a suspending step that produces an image result from a chain exposing the request and
 * its target size.
 */
package interceptor

import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

interface ImageInterceptor {
    suspend fun intercept(chain: Chain): ImageResult

    interface Chain {
        val request: ImageRequest
        val size: Size
    }
}
