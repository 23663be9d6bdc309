/*
 * Holds one title text, defaulting to a TextRes for its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleBox2(
    val title: TextRes = TextRes(ResourceIds.titleBox2Title)
)
