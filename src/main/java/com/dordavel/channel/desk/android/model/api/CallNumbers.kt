/*
 * Orders call numbers for the current manager: numbers routed to that manager first, then to teams
 * they joined, then workflow-routed, then default, then the rest.
 */
package com.dordavel.channel.desk.android.model.api

internal data class CallNumbers(
    private val callNumbers: List<CallNumber>
) {
    fun sortByPriority(myManagerId: String, joinedTeamIds: List<String>): List<CallNumber> {
        return callNumbers.sortedWith(
            compareBy(
                { callNumber ->
                    when {
                        callNumber.routingTargetType?.isManager == true &&
                            callNumber.routingTargetId == myManagerId -> 1

                        callNumber.routingTargetType?.isTeam == true &&
                            callNumber.routingTargetId != null &&
                            joinedTeamIds.contains(callNumber.routingTargetId) -> 2

                        callNumber.routingTargetType?.isWorkflow == true -> 3

                        callNumber.default -> 4

                        else -> 5
                    }
                },
                {
                    // Within ranks 1 to 3, default numbers come first because false sorts before
                    // true; sortedWith is stable, so remaining ties keep their list order.
                    !it.default
                }
            )
        )
    }
}
