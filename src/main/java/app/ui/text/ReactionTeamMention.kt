/*
 * ReactionTeamMention privately nests DescriptionText6 and DescriptionRes holders and publicly
 * exposes a title TextRes; every parameter has a default.
 */
package app.ui.text

import app.res.ResourceIds

class ReactionTeamMention(private val reaction: DescriptionText6 = app.ui.text.DescriptionText6(),
                          private val teamMentioned: DescriptionRes = app.ui.text.DescriptionRes(),
                          val title: TextRes = TextRes(ResourceIds.reactionTeamMentionTitle))
