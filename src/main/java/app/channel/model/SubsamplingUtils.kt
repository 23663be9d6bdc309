/*
 * Prepares tile decoding for an image shown at a smaller thumbnail size. createTileDecoder picks
 * the first available region decoder factory and validates sizes and type with validateTileArgs
 * before and after opening the decoder. It then prepares the decoder on the decoding dispatcher,
 * wraps it in a TileDecoder, and reports any failure as a Result. The ratio helpers convert
 * between original and thumbnail sizes, isTileSizeChanged decides when a new preferred tile size
 * differs enough, and formatTileList renders tiles as a compact string.
 */
package app.channel.model

import kotlinx.coroutines.withContext
import subsampling.ImageInfo
import subsampling.RegionDecoder
import subsampling.SubsamplingImage
import subsampling.Tile
import transform.FloatFormatter
import transform.FloatSize
import transform.ImageDispatchers
import transform.ImageLoader
import transform.IntCoordinates
import transform.PackedCoordinates
import transform.PackedSize
import transform.PackedSizeChecks
import kotlin.math.abs

/**
 * Gives the thumbnail-to-original factor per axis, so a 4000x3000 original with a 1000x750
 * thumbnail gives 0.25 on both axes. A zero original dimension makes the float division yield
 * Infinity or NaN.
 */
fun scaleRatio(originImageSize: PackedSize, thumbnailImageSize: PackedSize): FloatSize =
    FloatSize.pack(
        PackedSize.width(thumbnailImageSize) / PackedSize.width(originImageSize).toFloat(),
        PackedSize.height(thumbnailImageSize) / PackedSize.height(originImageSize).toFloat()
    )

fun halve(containerSize: PackedSize): PackedSize =
    PackedSize.div(containerSize, 2)

/**
 * This is the reciprocal of scaleRatio, so the same 4000x3000 original and 1000x750 thumbnail give
 * 4 on both axes.
 */
fun inverseRatio(originImageSize: PackedSize, thumbnailImageSize: PackedSize): FloatSize =
    FloatSize.pack(
        PackedSize.width(originImageSize) / PackedSize.width(thumbnailImageSize).toFloat(),
        PackedSize.height(originImageSize) / PackedSize.height(thumbnailImageSize).toFloat()
    )

/**
 * Throws a plain Exception at the first failed check, in this order: empty image size, empty
 * content size, content not strictly smaller on both axes, differing aspect ratio, unsupported
 * mime type. It returns normally only when every check passes.
 */
fun validateTileArgs(imageInfo: ImageInfo, factory: RegionDecoder.Factory, contentSize: PackedSize) {
    val imageSize = imageInfo.size
    if (PackedSizeChecks.isEmpty(imageSize)) {
        throw Exception("image size invalid: ${imageInfo.width}x${imageInfo.height}")
    }
    if (PackedSizeChecks.isEmpty(contentSize)) {
        throw Exception("content size invalid: ${PackedSize.width(contentSize)}x${PackedSize.height(contentSize)}")
    }
    // The comparison is strict on each axis, so 4000x2000 content for a 4000x3000 image already
    // fails because the widths are equal.
    if (PackedSize.width(contentSize) >= PackedSize.width(imageSize) ||
        PackedSize.height(contentSize) >= PackedSize.height(imageSize)
    ) {
        throw Exception(
            "the thumbnail size is greater than or equal to the original " +
                "image. contentSize=${PackedSizeChecks.toDisplayString(contentSize)}, " +
                "imageSize=${PackedSizeChecks.toDisplayString(imageSize)}"
        )
    }
    if (!FloatFormatter.isSameRatio(imageSize, contentSize, 2f)) {
        throw Exception(
            "The aspect ratio of thumbnail and original image is different. " +
                "contentSize=${PackedSizeChecks.toDisplayString(contentSize)}, " +
                "imageSize=${PackedSizeChecks.toDisplayString(imageSize)}"
        )
    }
    if (factory.isSupported(imageInfo.mimeType) == false) {
        throw Exception("Image type not support subsampling. mimeType=${imageInfo.mimeType}")
    }
}

fun isTileSizeChanged(oldPreferredTileSize: PackedSize, newPreferredTileSize: PackedSize): Boolean =
    when {
        // An empty new size never counts as a change, while a first non-empty size after an empty
        // old one always does.
        PackedSizeChecks.isEmpty(newPreferredTileSize) -> false

        PackedSizeChecks.isEmpty(oldPreferredTileSize) -> true

        else -> {
            // Growing along an axis must at least double the old length, while shrinking only has
            // to reach half of it, and either axis alone is enough. For an old width of 512, a new
            // width of 1024 or more, or 256 or less, is a change, and an equal width never is.
            val widthScalar =
                if (PackedSize.width(newPreferredTileSize) >
                    PackedSize.width(oldPreferredTileSize)
                ) {
                    1f
                } else {
                    0.5f
                }
            val heightScalar =
                if (PackedSize.height(newPreferredTileSize) >
                    PackedSize.height(oldPreferredTileSize)
                ) {
                    1f
                } else {
                    0.5f
                }
            abs(
                PackedSize.width(newPreferredTileSize) -
                    PackedSize.width(oldPreferredTileSize)
            ) >=
                PackedSize.width(oldPreferredTileSize) * widthScalar ||
                abs(
                    PackedSize.height(newPreferredTileSize) -
                        PackedSize.height(oldPreferredTileSize)
                ) >=
                PackedSize.height(
                    oldPreferredTileSize
                ) * heightScalar
        }
    }

/**
 * Every failure becomes a failed Result instead of a thrown exception, including no available
 * factory, failed validation, source loading, decoder creation and prepare.
 */
suspend fun createTileDecoder(
    logger: ImageLoader,
    subsamplingImage: SubsamplingImage,
    contentSize: PackedSize,
    regionDecoders: List<RegionDecoder.Factory>,
): Result<TileDecoder> =
    runCatching {
        // Factories are tried in regionDecoderComparator order, and the first one whose
        // checkAvailable accepts the image is used. If none accepts it, the !! throws and
        // runCatching turns that into a failure.
        val factory =
            regionDecoders.sortedWith(regionDecoderComparator()).firstOrNull { regionDecoder ->
                regionDecoder.checkAvailable(subsamplingImage)
            }!!
        val imageInfo = subsamplingImage.imageInfo
        // With image info already known, a bad size or type fails before any source is loaded.
        // When the info is null, the check waits for the decoder's own info.
        if (imageInfo != null) {
            validateTileArgs(imageInfo, factory, contentSize)
        }
        withContext(ImageDispatchers.decoding()) {
            // The inner runCatching captures failures on the decoding dispatcher, and getOrThrow
            // rethrows them into the outer runCatching.
            kotlin.runCatching {
                val source = subsamplingImage.createSourceProvider().load()
                val regionDecoder = factory.create(subsamplingImage, source)
                try {
                    val regionDecoderImageInfo = regionDecoder.imageInfo
                    // Validation runs again only if the earlier check was skipped or the decoder
                    // reports different info, so unchanged info is not checked twice.
                    if (imageInfo == null || imageInfo != regionDecoderImageInfo) {
                        validateTileArgs(regionDecoderImageInfo, factory, contentSize)
                    }
                    regionDecoder.prepare()
                } catch (e: Exception) {
                    // The decoder is closed before rethrowing, so a failed validation or prepare
                    // does not leave it open. On success it is handed to the TileDecoder built
                    // below.
                    FloatFormatter.close(regionDecoder)
                    throw e
                }
                regionDecoder
            }
        }
            .getOrThrow()
    }
        .mapCatching { regionDecoder ->
            TileDecoder(logger, regionDecoder)
        }

/**
 * Renders a tile as id:regionCount:corner, where the corner is the last region's size plus one on
 * each axis, so a last size of 255 by 255 gives 256 by 256. regions must not be empty, because
 * last() throws on an empty list.
 */
private fun describeTile(tile: Tile): CharSequence {
    val bottomRight =
        IntCoordinates.pack(
            PackedCoordinates.x(tile.regions.last().size) + 1,
            PackedCoordinates.y(tile.regions.last().size) + 1
        )
    return "${tile.id}:${tile.regions.size}:${
        IntCoordinates.toDisplayString(bottomRight)
    }"
}

/**
 * Joins the tile descriptions with commas inside square brackets, so an empty list gives "[]".
 */
fun List<Tile>.formatTileList(): String =
    joinToString(",", "[", "]", transform = { describeTile(it) })
