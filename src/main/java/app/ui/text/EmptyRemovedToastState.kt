/*
 * Groups public empty, removed and toast holders, each built from its own defaults.
 */
package app.ui.text

data class EmptyRemovedToastState (
    val empty: TitleHolder11 = TitleHolder11(),
    val removed: DescriptionTitleBundle = DescriptionTitleBundle(),
    val toast: NoArticleStrings = NoArticleStrings(),
)
