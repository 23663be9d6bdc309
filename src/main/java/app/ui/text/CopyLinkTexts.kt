/*
 * Holds two copy-link texts, createCopyManangerLink and createCopyUserLink, each defaulting to its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class CopyLinkTexts(
    private val createCopyManangerLink: TextRes = TextRes(ResourceIds.createCopyManangerLink),
    private val createCopyUserLink: TextRes = TextRes(ResourceIds.createCopyUserLink)
)
