/*
 * Holds private meet and operator TextRes values, each taken from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class MeetOperatorPair(
    private val meet: TextRes = TextRes(ResourceIds.meetOperatorPairMeet),
    private val operator: TextRes = TextRes(ResourceIds.meetOperatorPairOperator),
)
