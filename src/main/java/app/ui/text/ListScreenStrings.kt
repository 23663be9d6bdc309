/*
 * Gathers a list's banner, filter and footer groups with plain empty and header texts, all with
 * defaults.
 */
package app.ui.text

import app.res.ResourceIds

data class ListScreenStrings(
    val banner: NewActivitiesHolder = NewActivitiesHolder(),
    val empty: TextRes = TextRes(ResourceIds.D),
    val filter: ReactionTeamMention = ReactionTeamMention(),
    val footer: ReactionMentionState = ReactionMentionState(),
    val header: TextRes = TextRes(ResourceIds.O),
)
