/*
 * ObroDexResult variant that carries only the original request entry.
 */
package app.meet.request

data class ResumeAlreadyOnMeeting(
    override val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult
