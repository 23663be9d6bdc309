/*
 * Another ObroDexResult variant holding just the request entry, nothing more.
 */
package app.meet.request

data class ResumeBlockedUserExists(
    override val requestEntry: ObroDexResult.ObroDexRequest,
) : ObroDexResult
