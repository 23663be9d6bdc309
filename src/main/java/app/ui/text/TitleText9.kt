/*
 * Carries a single title text, defaulting to its matching ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText9(
    val title: TextRes = TextRes(ResourceIds.titleText9Title)
)
