/*
 * Holds the period and teamMember texts, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class PeriodMemberModel(val period: TextRes = TextRes(ResourceIds.periodMemberPeriod), private val teamMember: TextRes = TextRes(ResourceIds.periodMemberTeamMember))
