/*
 * Keeps one private title TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleSection(
    private val title: TextRef = TextRef(Ids.titleSectionTitle),
)
