/*
 * Pairs a title TextRes with a TeamMemberOptionsState, both built from defaults.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescribedTitlePair(
    private val desc: TeamMemberOptionsState = TeamMemberOptionsState(),
    private val title: TextRes = TextRes(Ids.describedTitlePairTitle),
)
