/*
 * Keeps one private prerequisites TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class PrerequisitesText(
    private val prerequisites: TextRef = TextRef(Ids.prerequisitesTextPrerequisites),
)
