/*
 * Resumes a meet request for its entry; the selected status may be null.
 */
package app.meet.request

import io.channel.desk.android.domain.model.OperatorStatusType

data class ResumeUpdatingOperatorStatus(
    override val requestEntry: MeetRequest.RequestEntry,
    val selectedOperatorStatusType: OperatorStatusType.Type?,
) : MeetRequest
