/*
 * Is itself a TextRef for its label id, plus a public description reference.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescriptionOnly4(
    val description: TextRef = TextRef(Ids.descriptionOnly4Description),
) : TextRef(Ids.descriptionOnly4Label)
