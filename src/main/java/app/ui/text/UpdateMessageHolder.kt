/*
 * Holds a private UpdateMessage and a public versionCheckFailed TextRes from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

data class UpdateMessageHolder(
    private val updateMessage: UpdateMessage = UpdateMessage(),
    val versionCheckFailed: TextRes = TextRes(ResourceIds.updateMessageHolderVersionCheckFailed),
)
