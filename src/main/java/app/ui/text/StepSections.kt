/*
 * Composes the texts of a step-based flow: sections, skip, a single step, a steps group and a
 * title.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Only steps is public; the other groups stay private, and every group is built through its
 * no-argument constructor unless passed in.
 */
class StepSections(
    private val sections: ChatPromoStrings =
        ChatPromoStrings(),
    private val skip: DialogText3 =
        DialogText3(),
    private val step: CompleteToastOption =
        CompleteToastOption(),
    val steps: ChannelActionsState =
        ChannelActionsState(),
    private val title: TextRes =
        TextRes(
            id = ResourceIds.LE,
        ),
)
