/*
 * DescriptionOnly is itself a TextRes and also exposes a separate description TextRes.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionOnly(val description: TextRes = TextRes(ResourceIds.descriptionOnlyDescription)) : TextRes(ResourceIds.descriptionOnly)
