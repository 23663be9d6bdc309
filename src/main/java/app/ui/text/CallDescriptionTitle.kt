/*
 * Holds public call description and title TextRefs, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class CallDescriptionTitle(
    val callDescription: TextRef = TextRef(Ids.callDescriptionTitleCallDescription),
    val title: TextRef = TextRef(Ids.callDescriptionTitleTitle),
)
