/*
 * Keeps one private prerequisites TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class PrerequisitesText(
    private val prerequisites: TextRes = TextRes(Ids.prerequisitesTextPrerequisites),
)
