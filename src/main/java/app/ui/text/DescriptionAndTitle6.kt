/*
 * Holds public description and title TextRes values, both defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescriptionAndTitle6(
    val description: TextRes = TextRes(Ids.descriptionAndTitle6Description),
    val title: TextRes = TextRes(Ids.descriptionAndTitle6Title),
)
