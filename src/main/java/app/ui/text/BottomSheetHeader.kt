/*
 * Holds bottom sheet texts: a nested header holder plus header and responseDelay TextRes values.
 */
package app.ui.text

import app.res.ResourceIds

class BottomSheetHeader(val bottomSheet: HeaderText9 = HeaderText9(),
    val header: TextRes = TextRes(ResourceIds.Rt),
    val responseDelay: TextRes = TextRes(ResourceIds.St))
