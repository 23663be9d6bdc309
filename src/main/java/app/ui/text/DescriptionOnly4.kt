/*
 * Is itself a TextRes for its label id, plus a public description reference.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescriptionOnly4(
    val description: TextRes = TextRes(Ids.descriptionOnly4Description),
) : TextRes(Ids.descriptionOnly4Label)
