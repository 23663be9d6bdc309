/*
 * Keeps a private TextRes that defaults to ResourceIds.j3 unless overridden.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText20(
  private val teamMember: TextRes = TextRes(ResourceIds.j3)
)
