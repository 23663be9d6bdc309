/*
 * Groups bot, manager and user texts, where manager is a nested TeamMemberText19 and the other two
 * are string resources.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class BotManagerUser(
    public val bot: TextRes = TextRes(R.string.bot),
    public val manager: TeamMemberText19 = TeamMemberText19(),
    public val user: TextRes = TextRes(R.string.user)
)
