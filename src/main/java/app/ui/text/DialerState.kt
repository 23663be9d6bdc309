/*
 * Groups two nested text holders, each built with its own defaults, into one dialer text bundle.
 */
package app.ui.text

class DialerState(
    private val recentCall: TitleConfig = TitleConfig(),
    private val sendToDial: TitleText12 = TitleText12(),
)
