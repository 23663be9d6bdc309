/*
 * Combines a TitleHolder10 for seat with a seat title text, both built from defaults when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class SeatTitle(
    private val seat: TitleHolder10 = TitleHolder10(),
    val title: TextRes = TextRes(ResourceIds.seatTitle),
)
