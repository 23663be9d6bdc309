/*
 * Holds one title text, defaulting to a TextRes for its resource id.
 */
package app.ui.text

import app.res.ResourceIds

public class TitleLabel10(
    public val title: TextRes = TextRes(ResourceIds.titleLabelTitle),
)
