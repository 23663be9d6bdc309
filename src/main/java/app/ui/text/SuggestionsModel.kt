/*
 * Bundles private nested text models for blocked-by-subscription features, dates, suggested
 * messages and the tour, each defaulted.
 */
package app.ui.text

class SuggestionsModel(
    private val blockedBySubscription: FeaturesState = FeaturesState(),
    private val date: RelativeDateStrings = RelativeDateStrings(),
    private val suggested: MessageWrapper = MessageWrapper(),
    private val tour: TripleText2 = TripleText2(),
)
