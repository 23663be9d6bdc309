/*
 * Holds one teamMember text, defaulting to the ResourceIds.pE resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberHolder2(private val teamMember: TextRes = TextRes(ResourceIds.pE))
