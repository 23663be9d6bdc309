/*
 * Bundles three nested text holders. Each defaults to a fresh instance, so EmptyTutorialState()
 * needs no arguments.
 */
package app.ui.text

class EmptyTutorialState(
    private val empty: StartState = StartState(),
    val emptyView: DescriptionTitleBox = DescriptionTitleBox(),
    private val tutorial: DescTitleCallText = DescTitleCallText(),
)
