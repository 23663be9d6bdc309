/*
 * Holds an ImageLoader, a ZoomStateHolder and an ImageScale together, and answers whether an image
 * can be subsampled by passing the question to the ImageScale.
 */
package app.zoomimage

import image.SubsamplingImage
import subsampling.ImageScale
import transform.ImageLoader
import zoomable.ZoomStateHolder

open class ZoomImageComponents(
    private val logger: ImageLoader,
    val zoomable: ZoomStateHolder,
    val subsampling: ImageScale,
) {
    fun canSubsample(subsamplingImage: SubsamplingImage): kotlin.Boolean =
        subsampling.canSubsample(subsamplingImage)
}
