/*
 * Offers the texts for the two message kinds, direct and group.
 */
package app.ui.text

import app.res.ResourceIds

class MessageTexts(
    val directMessage: TextRes = TextRes(ResourceIds.messageTextsDirectMessage),
    val groupMessage: TextRes = TextRes(ResourceIds.messageTextsGroupMessage)
)
