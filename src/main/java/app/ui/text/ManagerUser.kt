/*
 * Keeps two private fields: a default-built holder and TextRes r9.
 */
package app.ui.text

import app.res.ResourceIds

class ManagerUser(
  private val manager: TeamMemberText22 = TeamMemberText22(),
  private val user: TextRes = TextRes(ResourceIds.r9)
)
