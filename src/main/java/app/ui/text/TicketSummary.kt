/*
 * Holds a ticket summary's title, description and open-status text, each defaulting to its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class TicketSummary(
    public val description: TextRes = TextRes(ResourceIds.ticketSummaryDescription),
    public val openStatus: TextRes = TextRes(ResourceIds.ticketSummaryOpenStatus),
    public val title: TextRes = TextRes(ResourceIds.ticketSummaryTitle),
)
