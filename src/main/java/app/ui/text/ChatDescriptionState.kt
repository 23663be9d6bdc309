/*
 * Extends TextRes with the chat label resource, so the instance is itself that label, and adds a
 * separate description text.
 */
package app.ui.text

import app.res.ResourceIds

class ChatDescriptionState(
    val description: TextRes = TextRes(ResourceIds.chatDescription)
) : TextRes(ResourceIds.chatLabel)
