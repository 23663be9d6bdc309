/*
 * Bundles conference control label texts, each defaulting to a conference_ string id, with three
 * entries nesting further label groups.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

/**
 * As a data class, copy can replace one label such as hangUp while every other field keeps its
 * default.
 */
data class MeetControlLabels(
    val audioDevice: TextRes = TextRes(R.string.conference_audio_device),
    val dial: TextRes = TextRes(R.string.conference_dial),
    val hangUp: TextRes = TextRes(R.string.conference_hang_up),
    val jumpToChat: TextRes = TextRes(R.string.conference_jump_to_chat),
    val rentaNor: TextRes = TextRes(R.string.conference_meet_diagnostics),
    val participants: TeamMemberCard = TeamMemberCard(),
    val screenshare: TextRes = TextRes(R.string.conference_screenshare),
    val switchAudio: AudioRoutes = AudioRoutes(),
    val terminate: TextRes = TextRes(R.string.conference_terminate)
)
