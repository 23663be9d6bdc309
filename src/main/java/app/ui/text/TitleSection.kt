/*
 * Keeps one private title TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class TitleSection(
    private val title: TextRes = TextRes(Ids.titleSectionTitle),
)
