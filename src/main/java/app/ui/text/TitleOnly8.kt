/*
 * Exposes a single title text, which defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleOnly8(
    val title: TextRes = TextRes(ResourceIds.titleOnlyTitle)
)
