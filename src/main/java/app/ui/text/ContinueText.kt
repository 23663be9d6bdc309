/*
 * ContinueText exposes continue, which is backtick-quoted because it is a Kotlin keyword.
 */
package app.ui.text

import app.res.ResourceIds

class ContinueText(
        val `continue`: TextRes = TextRes(ResourceIds.continueTextContinue)
)
