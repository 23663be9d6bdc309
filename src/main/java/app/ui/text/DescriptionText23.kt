/*
 * Is itself a TextRes for its label id and also keeps a private description reference.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescriptionText23(
    private val description: TextRes = TextRes(Ids.descriptionText23Description),
) : TextRes(Ids.descriptionText23Label)
