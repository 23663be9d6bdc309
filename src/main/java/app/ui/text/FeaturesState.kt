/*
 * Keeps a private TripleText holder for features, built with its defaults.
 */
package app.ui.text

data class FeaturesState(
    private val features: TripleText = TripleText()
)
