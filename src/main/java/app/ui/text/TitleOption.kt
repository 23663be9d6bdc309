/*
 * Holds a generic title text, defaulting to ResourceIds.title.
 */
package app.ui.text

import app.res.ResourceIds

public class TitleOption(
    public val title: TextRes = TextRes(ResourceIds.title)
)
