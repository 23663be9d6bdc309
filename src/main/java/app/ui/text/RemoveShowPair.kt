/*
 * Keeps private remove-member and show-profile text resources, each with its own default id.
 */
package app.ui.text

import app.res.ResourceIds

class RemoveShowPair(
    private val removeMember: TextRes = TextRes(ResourceIds.removeShowPairRemoveMember),
    private val showProfile: TextRes = TextRes(ResourceIds.removeShowPairShowProfile)
)
