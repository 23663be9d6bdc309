/*
 * Is itself a TextRes for ResourceIds.SA and also carries a separate description resource.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionItem(
  val description: TextRes = TextRes(ResourceIds.TA),
) : TextRes(ResourceIds.SA)
