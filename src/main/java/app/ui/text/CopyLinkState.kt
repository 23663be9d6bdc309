/*
 * Groups copy-link and saved-failed texts with a nested response-delay holder.
 */
package app.ui.text

import app.res.ResourceIds

class CopyLinkState(
    val copyLink: TextRes = TextRes(ResourceIds.copyLink),
    val responseDelay: FastText = FastText(),
    val savedFailed: TextRes = TextRes(ResourceIds.savedFailed),
) {
}
