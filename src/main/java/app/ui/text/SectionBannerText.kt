/*
 * Is itself a TextRes for section_banner and privately nests banner, team-section and user-section
 * texts.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class SectionBannerText(
    private val banner: TextRes = TextRes(R.string.banner),
    private val teamSection: TextRes = TextRes(R.string.team_section),
    private val userSection: TextRes = TextRes(R.string.user_section)
) : TextRes(R.string.section_banner)
