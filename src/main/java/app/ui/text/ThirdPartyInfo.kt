/*
 * Holds a third-party description and title, each defaulting to a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ThirdPartyInfo(
    val thirdPartyDescription: TextRes = TextRes(ResourceIds.thirdPartyDescription),
    val title: TextRes = TextRes(ResourceIds.thirdPartyTitle)
)
