/*
 * Holds two add-participant texts: participatedChatOnly uses the user id and personType uses the
 * bot id.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

data class PersonTypeLabels(
    val participatedChatOnly: TextRes = TextRes(R.string.add_participant_user),
    val personType: TextRes = TextRes(R.string.add_participant_bot)
)
