/*
 * Is itself a TextRes for updateMessage and keeps a private detail text.
 */
package app.ui.text

import app.res.ResourceIds

class UpdateMessage(
    private val detail: TextRes = TextRes(ResourceIds.updateMessageDetail),
) : TextRes(ResourceIds.updateMessage)
