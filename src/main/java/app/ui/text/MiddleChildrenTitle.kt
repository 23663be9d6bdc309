/*
 * Pairs a TitleHolderState as middleChildren with a title text that defaults to Cd.
 */
package app.ui.text

import app.res.ResourceIds

class MiddleChildrenTitle(
    val middleChildren: TitleHolderState = TitleHolderState(),
    val title: TextRes = TextRes(ResourceIds.Cd)
)
