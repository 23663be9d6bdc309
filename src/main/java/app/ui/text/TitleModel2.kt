/*
 * Holds one title text, defaulting to a TextRes built from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleModel2(
    val title: TextRes = TextRes(ResourceIds.titleModel2Title)
)
