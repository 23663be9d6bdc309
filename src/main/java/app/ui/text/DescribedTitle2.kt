/*
 * Holds public description and title TextRes values, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescribedTitle2(
    val description: TextRes = TextRes(Ids.describedTitle2Description),
    val title: TextRes = TextRes(Ids.describedTitle2Title),
)
