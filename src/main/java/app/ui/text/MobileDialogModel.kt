/*
 * Combines a private dialog model, a public mobile notice model and a private title text.
 */
package app.ui.text

import app.res.ResourceIds

class MobileDialogModel(
    private val dialog: CompleteConfig = CompleteConfig(),
    val mobile: NoticeState = NoticeState(),
    private val title: TextRes = TextRes(ResourceIds.mobileDialogTitle)
)
