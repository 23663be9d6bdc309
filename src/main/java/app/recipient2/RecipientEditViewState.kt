/*
 * Combines the three field states with the subject and bottom sheet state, and decides whether the
 * edit can be submitted.
 */
package app.recipient2

data class RecipientEditViewState(
    val toState: RecipientEditUiState,
    val ccState: RecipientEditUiState,
    val bccState: RecipientEditUiState,
    val subject: String = "",
    val bottomSheetState: ChipVisibility = ChipVisibility.Hidden,
) {
    // Submittable only with at least one "to" recipient and no recipient still loading.
    fun canSubmit(): Boolean {
        val noRecipient = this.toState.config.recipients.isEmpty()
        if(noRecipient) return false
        // Chips in all three fields are checked, so one loading bcc chip blocks submit even when
        // every "to" chip is ready.
        return listOf(toState, ccState, bccState)
            .any { state -> state.config.recipients.any { it.chipState == RecipientChipData.ChipState.Loading } }
            .not()
    }
}
