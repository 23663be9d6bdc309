/*
 * Keeps one private title TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleSimple(
    private val title: TextRef = TextRef(Ids.titleSimpleTitle),
)
