/*
 * Exposes one title text, defaulting to ResourceIds.headingTitle when no value is passed.
 */
package app.ui.text

import app.res.ResourceIds

class TitleHolder9(
    val title: TextRes = TextRes(ResourceIds.headingTitle)
)
