/*
 * Is itself a TextRef for its label id and also keeps a private description reference.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescriptionText23(
    private val description: TextRef = TextRef(Ids.descriptionText23Description),
) : TextRef(Ids.descriptionText23Label)
