/*
 * Is itself a TextRes for one resource while carrying a separate description text.
 */
package app.ui.text

import app.res.ResourceIds

public class DescriptionLabel4(
    public val description: TextRes = TextRes(ResourceIds.descriptionLabelDescription),
) : TextRes(ResourceIds.descriptionLabelText)
