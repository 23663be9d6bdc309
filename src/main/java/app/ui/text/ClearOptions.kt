/*
 * Groups the texts for clearing options. The clear and title entries are plain texts; clear-after,
 * clear-at, continue, infinite and on-ignoring are nested groups.
 */
package app.ui.text

import app.res.ResourceIds

class ClearOptions(
    private val clear: TextRes = TextRes(ResourceIds.clearOptionsClear),
    val clearAfter: TimeRangeOptions = TimeRangeOptions(),
    private val clearAt: DescriptionText5 = DescriptionText5(),
    val `continue`: DescriptionState = DescriptionState(),
    val infinite: DescriptionText7 = DescriptionText7(),
    val onIgnoring: DescriptionText8 = DescriptionText8(),
    val title: TextRes = TextRes(ResourceIds.clearOptionsTitle)
)
