/*
 * Groups three TextRes values from ResourceIds; dormeLor is private and the other two are
 * public.
 */
package app.ui.text

import app.res.ResourceIds

data class DormeLorConfig(
    private val dormeLor: TextRes = TextRes(ResourceIds.dormeLorConfigDormeLor),
    val dormeLorTimeSetting: TextRes = TextRes(ResourceIds.dormeLorConfigDormeLorTimeSetting),
    val header: TextRes = TextRes(ResourceIds.dormeLorConfigHeader),
)
