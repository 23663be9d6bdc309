/*
 * Holds a private do-not-disturb presence label and a private header holder.
 */
package app.ui.text

import app.res.ResourceIds

class DoNotDisturbState(
    private val doNotDisturb: TextRes = TextRes(ResourceIds.presence_statuses_do_not_disturb),
    private val header: TeamMemberStub = TeamMemberStub()
)
