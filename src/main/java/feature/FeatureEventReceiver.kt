/*
 * Single-method callback that accepts untyped events sent to a feature.
 */
package feature

fun interface FeatureEventReceiver {
    fun receive(event: Any)
}
