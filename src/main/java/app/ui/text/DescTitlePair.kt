/*
 * Holds private desc and title TextRes values from their descTitlePair resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class DescTitlePair(
  private val desc: TextRes = TextRes(ResourceIds.descTitlePairDesc),
  private val title: TextRes = TextRes(ResourceIds.descTitlePairTitle)
)
