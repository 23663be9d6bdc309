/*
 * Groups a LimitSettings and a LimitPair value, and each is built by default when omitted.
 */
package app.ui.text

class MuteSeat(
    public val mu: LimitSettings = LimitSettings(),
    public val seat: LimitPair = LimitPair()
)
