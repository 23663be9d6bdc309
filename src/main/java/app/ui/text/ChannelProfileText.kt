/*
 * Wraps a BaseCurrencyData group, built with defaults, under the channelProfile field.
 */
package app.ui.text

internal data class ChannelProfileText(
    val channelProfile: BaseCurrencyData = BaseCurrencyData()
)
