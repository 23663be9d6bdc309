/*
 * Carries the request entry plus a chosen CallNumber and a continue-in-user-chat flag.
 */
package app.meet.request

import com.dordavel.channel.desk.android.model.api.CallNumber

data class ResumeSelectingCallNumber(
    val requestEntry: ObroDexResult.ObroDexRequest,
    val selectedCallNumber: CallNumber,
    val continueMeetInUserChat: Boolean,
) : ObroDexResult {
    override val request: ObroDexResult.ObroDexRequest
        get() = requestEntry
}
