/*
 * Pairs two private channel text holders, both of which are created by default.
 */
package app.ui.text

class ChannelNameBlock(private val channel: DescriptionBlock3 = DescriptionBlock3(),
    private val channelNameSection: HeaderPlaceholder6 = HeaderPlaceholder6())
