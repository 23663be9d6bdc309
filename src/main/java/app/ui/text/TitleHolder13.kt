/*
 * Holds one title text, defaulting to a TextRes for its resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class TitleHolder13(
    public val title: TextRes = TextRes(ResourceIds.titleHolderTitle),
)
