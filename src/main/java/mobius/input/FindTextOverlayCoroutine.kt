package mobius.input

import app.chat.input.SuggestionMatch

/**
 * Collects the macro suggestion flow for a match and passes each emission to
 * OverlayStateCollector.
 */
class FindTextOverlayCoroutine(
    private val viewModel: MobiusInputContainerViewModel,
    private val match: SuggestionMatch,
    private val replaceTargetRange: IntRange
) {
    suspend fun run() {
        // The match must be SuggestionMatch.Macro2 or the cast throws. collect suspends until the
        // flow completes or the coroutine is cancelled.
        viewModel.mobiusApiHandler.getSuggestionFlow(
            queries = (match as SuggestionMatch.Macro2).queries
        ).collect(
            collector =
                OverlayStateCollector(
                    viewModel = viewModel,
                    replaceTargetRange = replaceTargetRange
                )
        )
    }
}
