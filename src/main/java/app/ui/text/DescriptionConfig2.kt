/*
 * Holds one text, desription, which defaults to a TextRes built from ResourceIds.dD.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionConfig2(
    val desription: TextRes = TextRes(ResourceIds.dD),
)
