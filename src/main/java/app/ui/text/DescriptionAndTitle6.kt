/*
 * Holds public description and title TextRefs, both defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescriptionAndTitle6(
    val description: TextRef = TextRef(Ids.descriptionAndTitle6Description),
    val title: TextRef = TextRef(Ids.descriptionAndTitle6Title),
)
