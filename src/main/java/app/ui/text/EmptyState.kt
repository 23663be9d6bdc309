package app.ui.text

/**
 * Exposes the empty content through a trial model, built with defaults unless one is supplied.
 */
class EmptyState(
    val empty: TrialModel = TrialModel()
)
