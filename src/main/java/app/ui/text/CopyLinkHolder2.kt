/*
 * Exposes one copy-link text, defaulting to ResourceIds.copyLink when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class CopyLinkHolder2(
    val copyLink: TextRes = TextRes(ResourceIds.copyLink)
)
