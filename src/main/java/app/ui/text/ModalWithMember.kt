/*
 * Pairs a public modal header with a private team-member string resource text.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class ModalWithMember(
    public val modal: HeaderTitle2 = HeaderTitle2(),
    private val teamMember: TextRes = TextRes(R.string.modal_team_member)
)
