package app.ui.text

/**
 * Pairs a public manual limit model with a private system limit model, both built with defaults.
 */
class LimitState(
    val manualLimit: DescriptionHolder11 = DescriptionHolder11(),
    private val systemLimit: TrialOffer = TrialOffer()
)
