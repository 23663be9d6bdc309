/*
 * Collects seat-limit messages as plain TextRes entries, plus a nested LimitState holder for the
 * seat-specific text.
 */
package app.ui.text

import app.res.ResourceIds

class SeatLimitTexts(
    private val limited: TextRes = TextRes(id = ResourceIds.seat_limit_limited),
    val needEnterprise: TextRes = TextRes(id = ResourceIds.seat_limit_need_enterprise),
    val preIndebted: TextRes = TextRes(id = ResourceIds.seat_limit_pre_indebted),
    val seat: LimitState = LimitState(),
)
