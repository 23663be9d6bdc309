/*
 * The colours the launcher button takes from the channel: its main colour, the gradient's second
 * colour and the icon colour, as the channel gives them.
 */
package io.channel.plugin.android.model.color

data class ChannelButtonColorSet(
    val color: String?,
    val gradientColor: String?,
    val pluginIconColor: String?,
)
