/*
 * Single-method mapping from a vertical pan distance to a scale value.
 */
package zoom.gesture

fun interface PanToScaleTransformer {
    fun transform(panY: Float): Float

    companion object DefaultTransformers {
        val defaultSpec = DefaultPanToScaleTransformer()
    }
}
