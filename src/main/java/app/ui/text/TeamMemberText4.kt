/*
 * Holds one teamMember text, defaulting to the ResourceIds.XC resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class TeamMemberText4(val teamMember: TextRes = TextRes(ResourceIds.XC))
