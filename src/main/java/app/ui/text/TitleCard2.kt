/*
 * Holds one title text, defaulting to a TextRes for its resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class TitleCard2(
    private val title: TextRes = TextRes(ResourceIds.titleCardTitle),
)
