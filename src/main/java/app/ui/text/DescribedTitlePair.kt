/*
 * Pairs a title TextRef with a TeamMemberOptionsState, both built from defaults.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescribedTitlePair(
    private val desc: TeamMemberOptionsState = TeamMemberOptionsState(),
    private val title: TextRef = TextRef(Ids.describedTitlePairTitle),
)
