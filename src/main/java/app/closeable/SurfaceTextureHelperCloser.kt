/*
 * Adapts an optional SurfaceTextureHelper to Closeable: the first close stops listening, then
 * disposes it, and a null helper makes close do nothing.
 */
package app.closeable

import java.io.Closeable
import livekit.org.webrtc.SurfaceTextureHelper

class SurfaceTextureHelperCloser(
    private val surfaceTextureHelper: SurfaceTextureHelper?,
) : Closeable {

    private var closed = false

    override fun close() {
        if (closed) return
        closed = true
        surfaceTextureHelper?.stopListening()
        surfaceTextureHelper?.dispose()
    }
}
