/*
 * Pairs a public OthersText sub-description with a private MelriRiaStrings subtitle.
 */
package app.ui.text

class SubDescriptionBlock(
    val subDescription: OthersText = OthersText(),
    private val subtitle: MelriRiaStrings = MelriRiaStrings()
)
