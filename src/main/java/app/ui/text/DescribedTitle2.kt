/*
 * Holds public description and title TextRefs, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class DescribedTitle2(
    val description: TextRef = TextRef(Ids.describedTitle2Description),
    val title: TextRef = TextRef(Ids.describedTitle2Title),
)
