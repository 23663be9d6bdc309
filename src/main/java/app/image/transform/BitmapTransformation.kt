package app.image.transform

import android.graphics.Bitmap
import coil.size.Size

/**
 * A transformation applied to a [Bitmap].
 */
interface BitmapTransformation {

  /**
   * Key that identifies this transformation.
   */
  val cacheKey: String

  /**
   * Returns the transformed [input] for the target [size].
   */
  suspend fun transform(input: Bitmap, size: Size): Bitmap
}
