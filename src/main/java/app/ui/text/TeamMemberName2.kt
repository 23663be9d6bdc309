/*
 * Holds one teamMember text, defaulting to the ResourceIds.ZG resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberName2(val teamMember: TextRes = TextRes(ResourceIds.ZG))
