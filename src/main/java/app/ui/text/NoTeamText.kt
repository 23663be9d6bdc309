/*
 * NoTeamText keeps one private noTeam TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NoTeamText(private val noTeam: TextRes = TextRes(ResourceIds.noTeamTextNoTeam))
