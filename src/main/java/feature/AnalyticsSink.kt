/*
 * Receives tracking calls as a feature name plus a context map.
 */
package feature

fun interface AnalyticsSink {
    fun track(featureName: String, context: Map<String, Any>)
}
