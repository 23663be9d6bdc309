/*
 * Holds public call description and title TextRes values, each defaulted from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class CallDescriptionTitle(
    val callDescription: TextRes = TextRes(Ids.callDescriptionTitleCallDescription),
    val title: TextRes = TextRes(Ids.callDescriptionTitleTitle),
)
