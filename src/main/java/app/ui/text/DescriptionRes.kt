/*
 * Acts as a TextRes for its label id and also holds a separate description TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionRes(
    private val description: TextRes = TextRes(ResourceIds.descriptionResDescription)
) : TextRes(ResourceIds.descriptionResLabel)
