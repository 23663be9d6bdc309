/*
 * Groups the filter modal's texts as nested holders, each defaulting to a fresh instance.
 */
package app.ui.text

class FilterModalTexts(
    private val filter: AllState = AllState(),
    val managerModal: ManagingMemberModel = ManagingMemberModel(),
    val title: TeamMemberCaption3 = TeamMemberCaption3(),
)
