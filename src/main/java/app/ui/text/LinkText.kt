/*
 * Pairs the displayed link text with the link resource, both defaulting to ResourceIds entries.
 */
package app.ui.text

import app.res.ResourceIds

class LinkText(
    val displayText: TextRes = TextRes(ResourceIds.linkDisplayText),
    val link: TextRes = TextRes(ResourceIds.link)
)
