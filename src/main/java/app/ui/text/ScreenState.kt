/*
 * Groups the text holders for one screen; every parameter has a default, so ScreenState() builds
 * the full set with no arguments.
 */
package app.ui.text

import app.res.ResourceIds

class ScreenState(
    val blocked: BannedUnpaid = BannedUnpaid(),
    val bottomTab: TitleConfig2 = TitleConfig2(),
    val empty: LabelHolder = LabelHolder(),
    private val search: ContactActionsState = ContactActionsState(),
    private val title: TextRes = TextRes(ResourceIds.screenStateTitle),
    private val waiting: MainScreenState2 = MainScreenState2()
)
