/*
 * The card a meet or call message shows. Its title and icon follow the meet's clip (live, missed or
 * ended, call, audio or video meet); under them the user's phone number, masked when isMasked, and
 * how long the meet lasted. On a paid channel a recording plays in place and can be downloaded.
 * The transcription state shows while it is in progress or failed, and a tap on it goes to
 * onStateClick. The buttons for the transcript, the voice mail and calling back show only when the
 * cell's features in blockedFeatures name them. A meet whose state is unknown has no clip and
 * draws nothing.
 */
package app.chat.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.icons.Call
import app.icons.CallMissed
import app.icons.Download
import app.icons.VideocamFilled
import app.icons.VoiceWave
import app.icons.VoiceWaveMissed
import app.messages.container.MessageCellFeature
import app.ui.shape.roundedBackground
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme as Theme
import app.ui.theme.ThemeDefaults
import audio.message.AudioMessagePlayBar
import audio.message.DefaultDurationFormatter
import com.dordavel.channel.desk.android.model.api.MessageMeetClip
import com.dordavel.channel.desk.android.model.api.clip
import com.dordavel.channel.desk.android.model.api.recordingUrl
import io.channel.desk.android.domain.enumerate.MeetMode
import io.channel.desk.android.domain.enumerate.MeetType
import io.channel.desk.android.domain.model.MeetDirection
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageMeetState
import io.channel.desk.android.domain.model.RemoteAttachment
import kotlinx.collections.immutable.ImmutableList

/**
 * The callbacks carry: the meet, from the call-back button; the meet's type, from the transcript
 * button; the current state, from the state text; one replay per press on the play bar; and the
 * recording's URL with the recording itself, from the download button.
 */
@Composable
fun MessageMeetClipContent(
    meet: MessageMeet,
    isPaidStatus: Boolean,
    isMasked: Boolean,
    blockedFeatures: ImmutableList<MessageCellFeature>,
    onMeetClick: (MessageMeet) -> Unit,
    onVoiceMailClick: () -> Unit,
    onTypeClick: (MeetType) -> Unit,
    onStateClick: (MessageMeetState) -> Unit,
    onReplay: () -> Unit,
    onAttachmentDownload: (String, RemoteAttachment) -> Unit,
) {
    // Returns before any layout is composed, so a meet without a clip leaves no empty card behind.
    val clip = meet.clip ?: return
    // A non-null call marks a phone call rather than a meet. It is used below to choose the title,
    // the number, the outbound wording and the voice mail button.
    val call = meet.call

    // The when has no else branch, so it must cover every clip value; a new value needs its own
    // icon and title pair here.
    val (icon, title) = when (clip) {
        // A call takes precedence over the mode. A live call in video mode still shows the call
        // icon and the active-call title; only a live meet with no call falls through to the video
        // or audio wording.
        MessageMeetClip.Live, MessageMeetClip.Details.AlfTouchedCalling -> when {
            call != null -> ThemeDefaults.Call.imageVector to Strings.meet.state.call.active.translate()
            meet.mode == MeetMode.Video -> ThemeDefaults.VideocamFilled.imageVector to Strings.meet.state.videoMeet.inProgress.translate()
            else -> ThemeDefaults.VoiceWave.imageVector to Strings.meet.state.audioMeet.inProgress.translate()
        }
        MessageMeetClip.Details.MissedCall -> ThemeDefaults.CallMissed.imageVector to Strings.meet.callHistory.missedCall.translate()
        // The outbound wording needs a call whose direction is Outbound. An inbound call, or a
        // missing call, gets the inbound wording.
        MessageMeetClip.Details.EndedCall -> ThemeDefaults.Call.imageVector to
            if (call?.direction == MeetDirection.Outbound) Strings.meet.callHistory.outboundCall.translate() else Strings.meet.callHistory.inboundCall.translate()
        MessageMeetClip.Details.MissedAudioMeet -> ThemeDefaults.VoiceWaveMissed.imageVector to Strings.meet.callHistory.missedAudio.translate()
        // Missed and ended video meets share the videocam icon; only their titles tell them apart.
        MessageMeetClip.Details.MissedVideoMeet -> ThemeDefaults.VideocamFilled.imageVector to Strings.meet.callHistory.missedVideo.translate()
        MessageMeetClip.Details.EndedAudioMeet -> ThemeDefaults.VoiceWave.imageVector to Strings.meet.callType.voice.translate()
        MessageMeetClip.Details.EndedVideoMeet -> ThemeDefaults.VideocamFilled.imageVector to Strings.meet.callType.video.translate()
    }

    // The user's side of a call: who called in, or who was called.
    val number = call
        ?.let { if (it.direction == MeetDirection.Outbound) it.to else it.from }
        ?.takeIf { it.isNotEmpty() }
        ?.let { MaskingPhoneNumberFormatter.maskNumber(it, isMasked) }
    // A meet with no duration leaves only the number in the subtitle.
    val duration = meet.getDuration()?.let { DefaultDurationFormatter().format(it) }
    // With both present they read number, " · ", duration. With one, it stands alone. With
    // neither, the subtitle is empty and MeetClipTitle drops its second line.
    val subtitle = listOfNotNull(number, duration).joinToString(" · ")

    // On an unpaid channel the recording is treated as absent, so neither the play bar nor the
    // download button appears.
    val recording = meet.recording?.takeIf { isPaidStatus }
    // The transcript button needs the Transcribed state and one of two feature paths. Either the
    // general content feature is present, or the meet is Alf-touched and the Alf feature is
    // present. For example, a meet that is not Alf-touched, with only the Alf feature, shows no
    // button.
    val showTranscript = meet.state == MessageMeetState.Transcribed && (
        blockedFeatures.contains(MessageCellFeature.ShowObroDexContentAction) ||
            (meet.isAlfTouched && blockedFeatures.contains(MessageCellFeature.ShowAlfObroDexContentAction))
        )
    // Comparing with true keeps the button hidden when there is no call, or when its voice mail
    // flag is null or false.
    val showVoiceMail = call?.voiceMail == true && blockedFeatures.contains(MessageCellFeature.ShowVoiceMailAction)
    // Call back is offered only for a missed phone call, not for missed audio or video meets.
    val showCallBack = clip == MessageMeetClip.Details.MissedCall && blockedFeatures.contains(MessageCellFeature.ShowCallCallbackAction)

    // widthIn comes before fillMaxWidth, so the card fills the width it is given but never goes
    // past mediaMaxHeight. The background comes before the padding, so it covers the padded area.
    Column(
        modifier = Modifier
            .widthIn(max = mediaMaxHeight)
            .fillMaxWidth()
            .roundedBackground(Theme.colors.primaryBackground, 16.dp)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        MeetClipTitle(icon, title, subtitle)

        if (recording != null) {
            // The same URL feeds both the player and the download callback.
            val url = recording.recordingUrl
            // A touch on the play bar counts as a replay; the bar itself still gets the touch.
            AudioMessagePlayBar(
                meet.id,
                url,
                Modifier.pointerInput(meet.id) {
                    // awaitEachGesture restarts for every new gesture, so each press calls
                    // onReplay once. awaitFirstDown in the Initial pass sees the press before the
                    // play bar's own handlers and does not consume it.
                    awaitEachGesture {
                        awaitFirstDown(pass = PointerEventPass.Initial)
                        onReplay()
                    }
                },
            )
            // An icon-only button in the same small monochrome style as the meet buttons below; it
            // hands back the URL and the recording.
            Button2(
                size = ButtonSize.S,
                type = ButtonType2.Secondary,
                color = ButtonColor2.MonochromeLight,
                onClick = { onAttachmentDownload(url, recording) },
                icon = rememberVectorPainter(ThemeDefaults.Download.imageVector),
            )
        }

        // Only the in-progress and failed transcription states show a text. Transcribed and every
        // other state show nothing here.
        when (meet.state) {
            MessageMeetState.Transcribing -> MeetClipStateText(Strings.meetTranscription.state.inProgress.text.translate()) {
                onStateClick(meet.state)
            }
            MessageMeetState.TranscribeFailed -> MeetClipStateText(Strings.meetTranscription.error.transcription.failed.text.translate()) {
                onStateClick(meet.state)
            }
            else -> Unit
        }

        // The row is left out when no button applies, so the column adds no extra 8dp gap for an
        // empty row.
        if (showTranscript || showVoiceMail || showCallBack) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Buttons appear in a fixed order: transcript, then voice mail, then call back.
                if (showTranscript) {
                    MeetClipButton(Strings.obroDex.selectionTitle.translate()) { onTypeClick(meet.meetType) }
                }
                if (showVoiceMail) {
                    MeetClipButton(Strings.obroDex.voiceMail.navigation.title.translate(), onVoiceMailClick)
                }
                if (showCallBack) {
                    // Call back hands the whole meet to onMeetClick, the same callback that
                    // receives the meet for a call.
                    MeetClipButton(Strings.meet.missedCall.dialog.call.translate()) { onMeetClick(meet) }
                }
            }
        }
    }
}

/**
 * The title always takes one line; the subtitle takes a second only when it is not empty.
 */
@Composable
private fun MeetClipTitle(icon: ImageVector, title: String, subtitle: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The icon carries no content description, so only the texts are announced.
        Icon(icon, null, Modifier.size(20.dp), tint = Theme.colors.iconSecondary)
        Column {
            Text(title, color = Theme.colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            if (subtitle.isNotEmpty()) {
                Text(subtitle, color = Theme.colors.textSecondary, fontSize = 13.sp)
            }
        }
    }
}

/**
 * The whole state text is the tap target that reports the state back through onStateClick.
 */
@Composable
private fun MeetClipStateText(text: String, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier.clickable(onClick = onClick),
        color = Theme.colors.textSecondary,
        fontSize = 13.sp,
    )
}

/**
 * The text buttons share one small, secondary, monochrome style with the icon-only download
 * button.
 */
@Composable
private fun MeetClipButton(text: String, onClick: () -> Unit) {
    Button2(
        size = ButtonSize.S,
        type = ButtonType2.Secondary,
        color = ButtonColor2.MonochromeLight,
        onClick = onClick,
        text = text,
    )
}
