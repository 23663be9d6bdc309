/*
 * Bundles four nested holders, each built fresh by default when no argument is passed; readAll
 * alone is private.
 */
package app.ui.text

class GroupJoinState(
    val joinThread: SuccessResult = SuccessResult(),
    val joinedManagers: TeamMemberHint5 = TeamMemberHint5(),
    val leaveThread: SuccessText4 = SuccessText4(),
    private val readAll: SuccessLabel = SuccessLabel(),
)
