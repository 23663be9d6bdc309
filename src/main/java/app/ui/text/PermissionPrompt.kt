/*
 * Groups the accept, mic and reject texts, each defaulting to its own ResourceIds entry and all
 * kept private.
 */
package app.ui.text

import app.res.ResourceIds

class PermissionPrompt(
    private val accept: TextRes = TextRes(ResourceIds.permissionPromptAccept),
    private val mic: TextRes = TextRes(ResourceIds.permissionPromptMic),
    private val reject: TextRes = TextRes(ResourceIds.permissionPromptReject)
)
