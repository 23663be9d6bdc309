/*
 * Holds one nested ChannelMessages group, built with its defaults when omitted.
 */
package app.ui.text

class PlatformInfo(
    val platform: ChannelMessages = ChannelMessages()
)
