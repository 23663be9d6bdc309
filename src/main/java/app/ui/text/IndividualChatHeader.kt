/*
 * Pairs an individual chat header with its label string, both keyed by ResourceIds constants.
 */
package app.ui.text

import app.res.ResourceIds

class IndividualChatHeader(
    val header: TextRes = TextRes(ResourceIds.individualChatHeader),
    private val individual_chat: TextRes = TextRes(ResourceIds.individualChat),
)
