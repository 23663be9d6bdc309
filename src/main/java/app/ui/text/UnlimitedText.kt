/*
 * Acts as the unlimited label TextRes and nests a second TextRes from another id.
 */
package app.ui.text

import app.res.ResourceIds

class UnlimitedText(
    val unlimited: TextRes = TextRes(ResourceIds.unlimited),
) : TextRes(ResourceIds.unlimitedLabel)
