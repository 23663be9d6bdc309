/*
 * Exposes one page title text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class PageTitle(
    val title: TextRes = TextRes(ResourceIds.pageTitleTitle)
)
