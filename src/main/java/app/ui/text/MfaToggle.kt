/*
 * Texts for turning MFA on or off, plus its status group.
 */
package app.ui.text

import app.res.ResourceIds

class MfaToggle(
    val activateMfa: TextRes = TextRes(ResourceIds.activateMfa),
    val deactivateMfa: ModalText = ModalText(),
    val status: RequiredWorking = RequiredWorking()
)
