/*
 * Holds the pan-to-scale transformer for one-finger scaling, defaulting to the shared one.
 */
package zoom.gesture

data class OneFingerScaleSpec(
    val panToScaleTransformer: PanToScaleTransformer = PanToScaleTransformer.defaultSpec,
) {
    companion object {
        val DEFAULT = OneFingerScaleSpec()
    }
}
