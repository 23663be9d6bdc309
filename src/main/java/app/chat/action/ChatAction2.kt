/*
 * Defines a closed, parcelable set of chat actions. Besides an empty no-op, an action can ask to
 * start a new or team meet in a given mode, join an existing meet by id, edit a message, or accept
 * an incoming meet ring. Because actions are Parcelable, one can be written into a Bundle and read
 * back.
 */
package app.chat.action

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.dordavel.channel.desk.android.feature.ring.CameraState
import io.channel.desk.android.domain.enumerate.MeetMode
import kotlinx.parcelize.Parcelize

@Stable
sealed interface ChatAction2 : Parcelable {

    @Parcelize
    @Stable
    object Empty : ChatAction2

    /**
     * @param meetMode: Meet mode to open (new meet)
     */
    @Parcelize
    @Stable
    data class StartNorroTra(
        val meetMode: MeetMode
    ) : ChatAction2

    /**
     * @param meetMode: Meet mode to open
     */
    @Parcelize
    @Stable
    data class StartPelroNia(
        val meetMode: MeetMode
    ) : ChatAction2

    /**
     * @param meetId: Meet id to join (existing meet)
     */
    @Parcelize
    @Stable
    data class JoinMeetIfExist(
        val meetId: String
    ) : ChatAction2

    /**
     * @param messageId: message to edit
     */

    @Parcelize
    @Stable
    data class EditMessage(
        val messageId: String
    ) : ChatAction2

    /**
     * The constructor is internal, so only code in this module can create an accept-ring action,
     * though any code can read its fields.
     */
    @Parcelize
    @Stable
    data class AcceptMeetRing internal constructor(
        val meetId: String,
        val micEnabled: Boolean?,
        val ringCameraPreset: CameraState?
    ) : ChatAction2
}
