/*
 * Holds one title label whose default comes from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleWrapper3(
    val title: TextRes = TextRes(ResourceIds.FI)
)
