/*
 * Supplies history labels for meet calls and keeps video and voice meet types as separate default
 * texts.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class MeetTypeLabels(
    val meetCall: TextRes = TextRes(R.string.history_meet_call),
    val videoMeet: TextRes = TextRes(R.string.history_meet_type_video),
    val voiceMeet: TextRes = TextRes(R.string.history_meet_type_voice)
)
