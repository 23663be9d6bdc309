/*
 * Groups full-screen error texts and states: title, description, button, reload button, ticket
 * summary and under-construction block.
 */
package app.ui.text

import app.res.ResourceIds

class FullScreenError(
    private val button: TextRes = TextRes(ResourceIds.errorButton),
    val description: TextRes = TextRes(ResourceIds.errorDescription),
    val fullScreen: TicketSummary = TicketSummary(),
    private val reloadButton: TitleState5 = TitleState5(),
    val title: TextRes = TextRes(ResourceIds.errorTitle),
    val underConstruction: GenericDescriptionTitle = GenericDescriptionTitle()
)
