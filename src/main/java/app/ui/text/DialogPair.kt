/*
 * Bundles the texts for two dialogs: unsupported on mobile and upcoming feature.
 */
package app.ui.text

class DialogPair(
    val unsupportedOnMobileDialog: DescriptionTitleTexts = DescriptionTitleTexts(),
    val upcomingFeatureDialog: DescriptionTitleHolderState = DescriptionTitleHolderState()
)
