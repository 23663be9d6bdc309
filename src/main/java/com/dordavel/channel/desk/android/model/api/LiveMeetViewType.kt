/*
 * Maps each live-meeting state to an icon, a color and a label in two forms. The constructor
 * values are resource ids and a text key fixed per constant. The Composable getters resolve a
 * theme color, a vector icon and a translated string instead. Color groups states as calls, public
 * meetings and private meetings, while icon groups them as calls, audio and video. The getters can
 * only be read inside a composition.
 */
package com.dordavel.channel.desk.android.model.api

import androidx.compose.runtime.Composable
import app.icons.VideocamFilled
import app.icons.CallMeet
import app.icons.VoiceWave
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.resources.ColorIds
import app.resources.DrawableIds
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

/**
 * The constructor ids and key can be read outside composition; the Composable getters below build
 * their values separately and don't read them.
 */
enum class LiveMeetViewType(val iconId: Int, val colorId: Int, val textKey: String) {
    Incoming(DrawableIds.ic_call_meet, ColorIds.call_meet, "meet.state.call.waiting.inbound"),
    Outgoing(DrawableIds.ic_call_meet, ColorIds.call_meet, "meet.state.call.waiting.outbound"),
    Calling(DrawableIds.ic_call_meet, ColorIds.call_meet, "meet.state.call.active"),
    /**
     * Public and private audio meetings share the same icon and text key and differ only in
     * colorId; the video pair follows the same pattern.
     */
    PublicAudioMeeting(
        DrawableIds.ic_audiomeet,
        ColorIds.public_meet,
        "meet.state.audio_meet.in_progress"
    ),
    PrivateAudioMeeting(
        DrawableIds.ic_audiomeet,
        ColorIds.private_meet,
        "meet.state.audio_meet.in_progress"
    ),
    PublicVideoMeeting(
        DrawableIds.ic_videomeet,
        ColorIds.public_meet,
        "meet.state.video_meet.in_progress"
    ),
    PrivateVideoMeeting(
        DrawableIds.ic_videomeet,
        ColorIds.private_meet,
        "meet.state.video_meet.in_progress"
    );

    val color
        @Composable get() = when (this) {
            // Call states use the primary theme role, public meetings secondary and private
            // meetings tertiary.
            Incoming, Outgoing, Calling -> BezierTheme.colorsV3.primary
            PublicAudioMeeting, PublicVideoMeeting -> BezierTheme.colorsV3.secondary
            PrivateAudioMeeting, PrivateVideoMeeting -> BezierTheme.colorsV3.tertiary
        }

    val icon
        @Composable get() = when (this) {
            Incoming, Outgoing, Calling -> BezierIcons.CallMeet
            // Audio meetings show the voice wave icon whatever their visibility.
            PublicAudioMeeting, PrivateAudioMeeting -> BezierIcons.VoiceWave
            PublicVideoMeeting, PrivateVideoMeeting -> BezierIcons.VideocamFilled
        }.imageVector

    /**
     * Picks a default text entry per state, then translates it; for example, PrivateVideoMeeting
     * gets the same label as PublicVideoMeeting.
     */
    val text
        @Composable get() = when (this) {
            Incoming -> Defaults.meet.state.call.waiting.inbound
            Outgoing -> Defaults.meet.state.call.waiting.outbound
            Calling -> Defaults.meet.state.call.active
            PublicAudioMeeting, PrivateAudioMeeting -> Defaults.meet.state.audioMeet.inProgress
            PublicVideoMeeting, PrivateVideoMeeting -> Defaults.meet.state.videoMeet.inProgress
        }.translate()
}
