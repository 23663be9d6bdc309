/*
 * Groups a manager section's description and name placeholder models with its title state.
 */
package app.ui.text

class ManagerSectionState(
    val managerDescriptionSection: HeaderPlaceholderModel = HeaderPlaceholderModel(),
    val managerNameSection: HeaderPlaceholder3 = HeaderPlaceholder3(),
    val title: TeamMemberState5 = TeamMemberState5()
)
