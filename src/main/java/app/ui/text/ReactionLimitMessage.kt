/*
 * Holds one text resource keyed by the exceeded-reaction-kinds ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class ReactionLimitMessage(
    val exceededReactionKindsForPerson: TextRes = TextRes(ResourceIds.REACTION_LIMIT_MESSAGE_EXCEEDED_REACTION_KINDS_FOR_PERSON)
)
